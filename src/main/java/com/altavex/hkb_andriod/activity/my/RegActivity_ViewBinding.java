/*
 * Binds ten view fields of RegActivity by resource id: the ID number, name, phone, code and
 * password inputs, the password image, the code, register and service buttons, and the toolbar.
 * unbind clears them again through ButterKnife's Unbinder. The one-argument constructor searches
 * the activity's window decor view, so the content view must already be set. Each lookup throws an
 * exception naming the field when the id is absent or the view has another type.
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

public class RegActivity_ViewBinding implements Unbinder {
  private RegActivity target;

  @UiThread
  public RegActivity_ViewBinding(RegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegActivity_ViewBinding(RegActivity target, View source) {
    this.target = target;

    // Several field names differ from their ids, such as img bound to img_regpwd and
    // btn_agreeservice bound to btn_regservice, so changing an id in the layout means changing the
    // matching line here.
    target.edit_idnum = Utils.findRequiredViewAsType(source, R.id.edit_regidnum, "field 'edit_idnum'", EditText.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_regname, "field 'edit_name'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_regphone, "field 'edit_phone'", EditText.class);
    target.edit_code = Utils.findRequiredViewAsType(source, R.id.edit_regcode, "field 'edit_code'", EditText.class);
    target.btn_regcode = Utils.findRequiredViewAsType(source, R.id.btn_regcode, "field 'btn_regcode'", Button.class);
    target.edit_pwd = Utils.findRequiredViewAsType(source, R.id.edit_regpwd, "field 'edit_pwd'", EditText.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img_regpwd, "field 'img'", ImageView.class);
    target.btn_reg = Utils.findRequiredViewAsType(source, R.id.btn_reg, "field 'btn_reg'", Button.class);
    target.btn_agreeservice = Utils.findRequiredViewAsType(source, R.id.btn_regservice, "field 'btn_agreeservice'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the field be cleared at once, so a second unbind throws
    // IllegalStateException instead of clearing the fields again.
    RegActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views once unbound.
    target.edit_idnum = null;
    target.edit_name = null;
    target.edit_phone = null;
    target.edit_code = null;
    target.btn_regcode = null;
    target.edit_pwd = null;
    target.img = null;
    target.btn_reg = null;
    target.btn_agreeservice = null;
    target.toolbar = null;
  }
}
