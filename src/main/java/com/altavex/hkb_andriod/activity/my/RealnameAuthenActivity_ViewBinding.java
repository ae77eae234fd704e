/*
 * Binds RealnameAuthenActivity's four view fields to their views by resource id and clears them
 * again on unbind, using ButterKnife's Unbinder. The one-argument constructor searches the
 * activity's window decor view, so the content view must already be set. Each lookup fails with an
 * exception naming the field when the id is missing or the view has another type.
 */
package com.altavex.hkb_andriod.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class RealnameAuthenActivity_ViewBinding implements Unbinder {
  private RealnameAuthenActivity target;

  @UiThread
  public RealnameAuthenActivity_ViewBinding(RealnameAuthenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealnameAuthenActivity_ViewBinding(RealnameAuthenActivity target, View source) {
    this.target = target;

    target.edit_idnum = Utils.findRequiredViewAsType(source, R.id.edit_realauthenidnum, "field 'edit_idnum'", EditText.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_realauthenname, "field 'edit_name'", EditText.class);
    target.btn_offer = Utils.findRequiredViewAsType(source, R.id.btn_realauthenoffer, "field 'btn_offer'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealnameAuthenActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_idnum = null;
    target.edit_name = null;
    target.btn_offer = null;
    target.toolbar = null;
  }
}
