/*
 * Binds the title row holder's single TextView field by id and clears it on unbind; a second
 * unbind throws IllegalStateException.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class ActivityDetailAdapter$ActivityDetialTitleViewHolder_ViewBinding implements Unbinder {
  private ActivityDetailAdapter.ActivityDetialTitleViewHolder target;

  @UiThread
  public ActivityDetailAdapter$ActivityDetialTitleViewHolder_ViewBinding(ActivityDetailAdapter.ActivityDetialTitleViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the row has no view with this id or that view is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.item_activityfeedback_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailAdapter.ActivityDetialTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail.
    this.target = null;

    target.title = null;
  }
}
