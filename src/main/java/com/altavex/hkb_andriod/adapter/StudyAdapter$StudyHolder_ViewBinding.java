/*
 * Finds the three TextViews and the bottom-line view of a StudyAdapter.StudyHolder inside the item
 * view and writes them into the holder. unbind later sets all four fields back to null and throws
 * if it is called a second time.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class StudyAdapter$StudyHolder_ViewBinding implements Unbinder {
  private StudyAdapter.StudyHolder target;

  @UiThread
  public StudyAdapter$StudyHolder_ViewBinding(StudyAdapter.StudyHolder target, View source) {
    this.target = target;

    target.money = Utils.findRequiredViewAsType(source, R.id.mystudy_earcoin, "field 'money'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.mystudy_time, "field 'time'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.mystudy_module, "field 'comment'", TextView.class);
    // Plain findRequiredView is used because the field is typed View, so no type check or cast is
    // needed; the id must still exist.
    target.view = Utils.findRequiredView(source, R.id.mystudy_bottom_line, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyAdapter.StudyHolder target = this.target;
    // target is cleared before the fields, so any later unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
    target.time = null;
    target.comment = null;
    target.view = null;
  }
}
