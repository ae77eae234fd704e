/*
 * Butter Knife binding for AuthenNextActivity. The constructor finds each of the seven bound ids
 * in the given view tree, checks its type, and stores it in the matching activity field. The
 * one-argument form searches the window's decor view, so it only works after the layout has been
 * set. unbind nulls every field and can be called only once.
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

public class AuthenNextActivity_ViewBinding implements Unbinder {
  private AuthenNextActivity target;

  @UiThread
  public AuthenNextActivity_ViewBinding(AuthenNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenNextActivity_ViewBinding(AuthenNextActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the tree or the view is not of the
    // stated class. The quoted field name appears in that error message.
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_authenphone, "field 'edit_phone'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_authencode, "field 'edit_code'", EditText.class);
    target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.edit_authenpwd, "field 'edit_pwd'", EditText.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img_authenpwd, "field 'img'", ImageView.class);
    target.btn_offer = Utils.findRequiredViewAsType(source, R.id.btn_authenoffer, "field 'btn_offer'", Button.class);
    target.btn_getcode = Utils.findRequiredViewAsType(source, R.id.btn_authencode, "field 'btn_getcode'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenNextActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of silently clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_phone = null;
    target.edit_code = null;
    target.edit_pwd = null;
    target.img = null;
    target.btn_offer = null;
    target.btn_getcode = null;
    target.toolbar = null;
  }
}
