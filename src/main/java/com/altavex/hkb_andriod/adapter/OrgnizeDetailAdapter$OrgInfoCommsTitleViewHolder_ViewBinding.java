/*
 * Binds the comment section's title-row holder to its one button. The constructor looks the button
 * up by id and stores it on the holder, and unbind clears the button and the kept holder
 * reference.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class OrgnizeDetailAdapter$OrgInfoCommsTitleViewHolder_ViewBinding implements Unbinder {
  private OrgnizeDetailAdapter.OrgInfoCommsTitleViewHolder target;

  @UiThread
  public OrgnizeDetailAdapter$OrgInfoCommsTitleViewHolder_ViewBinding(OrgnizeDetailAdapter.OrgInfoCommsTitleViewHolder target,
      View source) {
    this.target = target;

    target.btn_feedbacktitle = Utils.findRequiredViewAsType(source, R.id.item_orgnizefeedback_btn, "field 'btn_feedbacktitle'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgnizeDetailAdapter.OrgInfoCommsTitleViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_feedbacktitle = null;
  }
}
