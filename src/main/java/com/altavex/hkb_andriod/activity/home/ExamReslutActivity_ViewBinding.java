/*
 * Wires the exam result activity's view fields to its layout. The constructor looks up each ID
 * under the given root and assigns the typed view to the matching field of the target, and unbind
 * sets every one of those fields back to null. Binding must happen before the fields are used, and
 * unbind may run only once per binding.
 */
package com.altavex.hkb_andriod.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class ExamReslutActivity_ViewBinding implements Unbinder {
  private ExamReslutActivity target;

  @UiThread
  public ExamReslutActivity_ViewBinding(ExamReslutActivity target) {
    // Without an explicit root, this uses the window's decor view, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamReslutActivity_ViewBinding(ExamReslutActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with an exception naming the field if the ID is
    // missing under the root or the view has a different type.
    target.examResultTitle = Utils.findRequiredViewAsType(source, R.id.exam_result_title, "field 'examResultTitle'", TextView.class);
    target.examResultImage = Utils.findRequiredViewAsType(source, R.id.exam_result_image, "field 'examResultImage'", ImageView.class);
    target.examResultName = Utils.findRequiredViewAsType(source, R.id.exam_result_name, "field 'examResultName'", TextView.class);
    target.examResultTime = Utils.findRequiredViewAsType(source, R.id.exam_result_time, "field 'examResultTime'", TextView.class);
    target.examResultSorce = Utils.findRequiredViewAsType(source, R.id.exam_result_sorce, "field 'examResultSorce'", TextView.class);
    target.examResultSorces = Utils.findRequiredViewAsType(source, R.id.exam_result_scores, "field 'examResultSorces'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.check_btn = Utils.findRequiredViewAsType(source, R.id.exam_result_check, "field 'check_btn'", Button.class);
    target.redo_btn = Utils.findRequiredViewAsType(source, R.id.exam_redo_check, "field 'redo_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamReslutActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.examResultTitle = null;
    target.examResultImage = null;
    target.examResultName = null;
    target.examResultTime = null;
    target.examResultSorce = null;
    target.examResultSorces = null;
    target.toolbar = null;
    target.check_btn = null;
    target.redo_btn = null;
  }
}
