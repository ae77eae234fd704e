/*
 * Assigns views from a root view to the four @BindView fields of AuthenAfterIdcardActivity, and
 * sets them back to null in unbind. The one-argument constructor uses the window's decor view as
 * the root, so the activity's layout must already be set when it runs.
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

public class AuthenAfterIdcardActivity_ViewBinding implements Unbinder {
  private AuthenAfterIdcardActivity target;

  @UiThread
  public AuthenAfterIdcardActivity_ViewBinding(AuthenAfterIdcardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenAfterIdcardActivity_ViewBinding(AuthenAfterIdcardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is a different type. The quoted field
    // name goes into that error message.
    target.edit_idnum = Utils.findRequiredViewAsType(source, R.id.edit_realauthenidnum, "field 'edit_idnum'", EditText.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_realauthenname, "field 'edit_name'", EditText.class);
    target.btn_offer = Utils.findRequiredViewAsType(source, R.id.btn_realauthenoffer, "field 'btn_offer'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthenAfterIdcardActivity target = this.target;
    // unbind works only once: the first call clears target, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_idnum = null;
    target.edit_name = null;
    target.btn_offer = null;
    target.toolbar = null;
  }
}
