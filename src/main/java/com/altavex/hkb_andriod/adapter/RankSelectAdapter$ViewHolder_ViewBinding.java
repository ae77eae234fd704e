/*
 * Finds the single text button of a rank selection row by id on construction and clears it again
 * in unbind, which throws if called twice.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class RankSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RankSelectAdapter.ViewHolder target;

  @UiThread
  public RankSelectAdapter$ViewHolder_ViewBinding(RankSelectAdapter.ViewHolder target, View source) {
    this.target = target;

    // The view at item_select_button only has to be a TextView, so a Button also passes this cast.
    target.itemSelectButton = Utils.findRequiredViewAsType(source, R.id.item_select_button, "field 'itemSelectButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSelectButton = null;
  }
}
