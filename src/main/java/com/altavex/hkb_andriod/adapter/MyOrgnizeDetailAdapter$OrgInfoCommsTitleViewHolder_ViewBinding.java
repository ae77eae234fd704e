/*
 * Looks up the feedback-title button in a row view and stores it in the title holder's
 * `btn_feedbacktitle` field; `unbind` clears the field again and can run only once per binding.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class MyOrgnizeDetailAdapter$OrgInfoCommsTitleViewHolder_ViewBinding implements Unbinder {
  private MyOrgnizeDetailAdapter.OrgInfoCommsTitleViewHolder target;

  @UiThread
  public MyOrgnizeDetailAdapter$OrgInfoCommsTitleViewHolder_ViewBinding(MyOrgnizeDetailAdapter.OrgInfoCommsTitleViewHolder target,
      View source) {
    this.target = target;

    // The call finds the view under `source` by id and casts it to `Button`, and fails with the
    // field-naming message if the id is absent or the view has another type.
    target.btn_feedbacktitle = Utils.findRequiredViewAsType(source, R.id.item_orgnizefeedback_btn, "field 'btn_feedbacktitle'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrgnizeDetailAdapter.OrgInfoCommsTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_feedbacktitle = null;
  }
}
