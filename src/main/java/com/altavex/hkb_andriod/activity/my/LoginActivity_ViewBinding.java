/*
 * Binds the login screen's container, two text fields and five buttons by id into LoginActivity's
 * fields, and nulls all eight on unbind. Several field names differ from their ids, so renaming
 * either side needs care. edit_account comes from edit_logIdnum and edit_pwd from edit_logpwd.
 * txt_forgetpwd comes from txt_frogetpwd and btn_loggroup from login_group.
 */
package com.altavex.hkb_andriod.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // container must be a CoordinatorLayout with the id login_container.
    target.container = Utils.findRequiredViewAsType(source, R.id.login_container, "field 'container'", CoordinatorLayout.class);
    target.edit_account = Utils.findRequiredViewAsType(source, R.id.edit_logIdnum, "field 'edit_account'", EditText.class);
    target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.edit_logpwd, "field 'edit_pwd'", EditText.class);
    target.btn_log = Utils.findRequiredViewAsType(source, R.id.btn_log, "field 'btn_log'", Button.class);
    // txt_toreg, txt_authen and txt_forgetpwd must be Button views in the layout; any other class
    // fails the typed lookup at bind time.
    target.txt_toreg = Utils.findRequiredViewAsType(source, R.id.txt_toreg, "field 'txt_toreg'", Button.class);
    target.txt_authen = Utils.findRequiredViewAsType(source, R.id.txt_authen, "field 'txt_authen'", Button.class);
    target.txt_forgetpwd = Utils.findRequiredViewAsType(source, R.id.txt_frogetpwd, "field 'txt_forgetpwd'", Button.class);
    target.btn_loggroup = Utils.findRequiredViewAsType(source, R.id.login_group, "field 'btn_loggroup'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.edit_account = null;
    target.edit_pwd = null;
    target.btn_log = null;
    target.txt_toreg = null;
    target.txt_authen = null;
    target.txt_forgetpwd = null;
    target.btn_loggroup = null;
  }
}
