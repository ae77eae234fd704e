/*
 * Populates the feedback text box, the image list and the toolbar of an OrginzeFeedbackActivity
 * from the view tree, then detaches them on unbind. One binding object serves one activity and can
 * be unbound exactly once.
 */
package com.altavex.hkb_andriod.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;

public class OrginzeFeedbackActivity_ViewBinding implements Unbinder {
  private OrginzeFeedbackActivity target;

  @UiThread
  public OrginzeFeedbackActivity_ViewBinding(OrginzeFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrginzeFeedbackActivity_ViewBinding(OrginzeFeedbackActivity target, View source) {
    this.target = target;

    // Each lookup needs the id present under source and of the given class; otherwise an
    // IllegalStateException names the field.
    target.feedbackEditText = Utils.findRequiredViewAsType(source, R.id.feedback_edit_text, "field 'feedbackEditText'", EditText.class);
    target.feedbackImageRecyclerview = Utils.findRequiredViewAsType(source, R.id.feedback_image_recyclerview, "field 'feedbackImageRecyclerview'", XRecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrginzeFeedbackActivity target = this.target;
    // A repeated unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackEditText = null;
    target.feedbackImageRecyclerview = null;
    target.toolbar = null;
  }
}
