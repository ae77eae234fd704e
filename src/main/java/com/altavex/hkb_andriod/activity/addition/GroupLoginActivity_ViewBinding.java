/*
 * Assigns the login screen's two text fields, button and container to the activity's fields,
 * looking each one up by id in a root view (the decor view by default), and nulls them on unbind.
 * Each lookup is required and type-checked, so a missing or mismatched view fails at bind time.
 */
package com.altavex.hkb_andriod.activity.addition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class GroupLoginActivity_ViewBinding implements Unbinder {
  private GroupLoginActivity target;

  @UiThread
  public GroupLoginActivity_ViewBinding(GroupLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupLoginActivity_ViewBinding(GroupLoginActivity target, View source) {
    this.target = target;

    target.edit_account = Utils.findRequiredViewAsType(source, R.id.edit_grouplogIdnum, "field 'edit_account'", EditText.class);
    target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.edit_grouplogpwd, "field 'edit_pwd'", EditText.class);
    target.btn_log = Utils.findRequiredViewAsType(source, R.id.btn_grouplog, "field 'btn_log'", Button.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupLoginActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_account = null;
    target.edit_pwd = null;
    target.btn_log = null;
    target.container = null;
  }
}
