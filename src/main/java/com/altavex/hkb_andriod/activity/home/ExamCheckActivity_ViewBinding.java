/*
 * Finds the toolbar and the check list in an ExamCheckActivity and assigns them, then nulls both
 * on unbind; a missing or wrongly typed view aborts binding with an IllegalStateException.
 */
package com.altavex.hkb_andriod.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;

public class ExamCheckActivity_ViewBinding implements Unbinder {
  private ExamCheckActivity target;

  @UiThread
  public ExamCheckActivity_ViewBinding(ExamCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamCheckActivity_ViewBinding(ExamCheckActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The examRecycler field is filled from the exam_check_rectckerview id, not from an id of the
    // same name.
    target.examRecycler = Utils.findRequiredViewAsType(source, R.id.exam_check_rectckerview, "field 'examRecycler'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamCheckActivity target = this.target;
    // A second unbind reaches this point with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.examRecycler = null;
  }
}
