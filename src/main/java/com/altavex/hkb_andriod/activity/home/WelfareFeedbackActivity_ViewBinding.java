/*
 * Attaches WelfareFeedbackActivity's toolbar, feedback text field and image grid to its fields,
 * and nulls them on unbind. Every id is required with the matching type, so
 * activity_orginze_feedback must hold all three before initData touches them.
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

public class WelfareFeedbackActivity_ViewBinding implements Unbinder {
  private WelfareFeedbackActivity target;

  @UiThread
  public WelfareFeedbackActivity_ViewBinding(WelfareFeedbackActivity target) {
    // The window's decor view is the default search root, covering the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelfareFeedbackActivity_ViewBinding(WelfareFeedbackActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.feedbackEditText = Utils.findRequiredViewAsType(source, R.id.feedback_edit_text, "field 'feedbackEditText'", EditText.class);
    target.feedbackImageRecyclerview = Utils.findRequiredViewAsType(source, R.id.feedback_image_recyclerview, "field 'feedbackImageRecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareFeedbackActivity target = this.target;
    // Only one unbind is allowed; the second finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.feedbackEditText = null;
    target.feedbackImageRecyclerview = null;
  }
}
