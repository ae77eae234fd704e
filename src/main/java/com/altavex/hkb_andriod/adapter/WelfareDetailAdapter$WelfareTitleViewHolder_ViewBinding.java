/*
 * Binds the feedback button of the comment title row to WelfareTitleViewHolder by id and clears it
 * on unbind. The lookup throws if the layout has no Button under that id.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class WelfareDetailAdapter$WelfareTitleViewHolder_ViewBinding implements Unbinder {
  private WelfareDetailAdapter.WelfareTitleViewHolder target;

  @UiThread
  public WelfareDetailAdapter$WelfareTitleViewHolder_ViewBinding(WelfareDetailAdapter.WelfareTitleViewHolder target,
      View source) {
    this.target = target;

    target.btn_feedbacktitle = Utils.findRequiredViewAsType(source, R.id.item_orgnizefeedback_btn, "field 'btn_feedbacktitle'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareDetailAdapter.WelfareTitleViewHolder target = this.target;
    // Guards against unbinding twice; the holder reference is dropped before its field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_feedbacktitle = null;
  }
}
