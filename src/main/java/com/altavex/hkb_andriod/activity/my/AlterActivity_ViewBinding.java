/*
 * Binds the edit screen's toolbar, text field and button from the view tree into the activity and
 * nulls those fields on unbind, which can run only once.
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

public class AlterActivity_ViewBinding implements Unbinder {
  private AlterActivity target;

  @UiThread
  public AlterActivity_ViewBinding(AlterActivity target) {
    // Binds against the activity window's decor view, which holds the content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterActivity_ViewBinding(AlterActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws here, with the field name in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.alter_edit = Utils.findRequiredViewAsType(source, R.id.alter_edit, "field 'alter_edit'", EditText.class);
    target.alter_btn = Utils.findRequiredViewAsType(source, R.id.alter_btn, "field 'alter_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields so that a repeat unbind fails the null check above.
    this.target = null;

    target.toolbar = null;
    target.alter_edit = null;
    target.alter_btn = null;
  }
}
