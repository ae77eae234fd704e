/*
 * Connects ForgetpwdActivity's annotated view fields to the views with matching IDs under a root
 * view, and later clears them. The constructor fills every field at once, and unbind nulls all of
 * them, after which this binding cannot be used again.
 */
package com.altavex.hkb_andriod.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class ForgetpwdActivity_ViewBinding implements Unbinder {
  private ForgetpwdActivity target;

  @UiThread
  public ForgetpwdActivity_ViewBinding(ForgetpwdActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetpwdActivity_ViewBinding(ForgetpwdActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the ID is missing or the view has a
    // different type.
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_forgetcode, "field 'edit_code'", EditText.class);
    target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.edit_forgetpwd, "field 'edit_pwd'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_forgetpphone, "field 'edit_phone'", EditText.class);
    target.edit_idnum = Utils.findRequiredViewAsType(source, R.id.edit_forgetIdnum, "field 'edit_idnum'", EditText.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_forgetnext, "field 'btn_next'", Button.class);
    target.btn_getcode = Utils.findRequiredViewAsType(source, R.id.btn_forgetcode, "field 'btn_getcode'", Button.class);
    target.img_eye = Utils.findRequiredViewAsType(source, R.id.img_forgetpwd, "field 'img_eye'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetpwdActivity target = this.target;
    // A second call to unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first marks the binding as cleared before the fields are
    // nulled.
    this.target = null;

    target.edit_code = null;
    target.edit_pwd = null;
    target.edit_phone = null;
    target.edit_idnum = null;
    target.btn_next = null;
    target.btn_getcode = null;
    target.img_eye = null;
    target.toolbar = null;
  }
}
