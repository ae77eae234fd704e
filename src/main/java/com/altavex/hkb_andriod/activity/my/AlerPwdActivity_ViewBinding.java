/*
 * Finds the password screen's toolbar, two edit fields and submit button by id and assigns them to
 * the activity's package-visible fields, then nulls them on unbind. The one-argument constructor
 * binds against the activity window's decor view, so the content view must already be set or the
 * lookups throw.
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

public class AlerPwdActivity_ViewBinding implements Unbinder {
  private AlerPwdActivity target;

  @UiThread
  public AlerPwdActivity_ViewBinding(AlerPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlerPwdActivity_ViewBinding(AlerPwdActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, and names the field
    // in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.edit_oldpwd = Utils.findRequiredViewAsType(source, R.id.edit_oldpwd, "field 'edit_oldpwd'", EditText.class);
    target.edit_newpwd = Utils.findRequiredViewAsType(source, R.id.edit_newpwd, "field 'edit_newpwd'", EditText.class);
    target.btn_alterpwd = Utils.findRequiredViewAsType(source, R.id.btn_alterpwd, "field 'btn_alterpwd'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlerPwdActivity target = this.target;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.edit_oldpwd = null;
    target.edit_newpwd = null;
    target.btn_alterpwd = null;
  }
}
