/*
 * Connects ActivityFeedbackActivity's toolbar, picture list and text box to the views of its
 * layout, and clears them on unbind, which may run only once.
 */
package com.altavex.hkb_andriod.activity.themeactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;

public class ActivityFeedbackActivity_ViewBinding implements Unbinder {
  private ActivityFeedbackActivity target;

  @UiThread
  public ActivityFeedbackActivity_ViewBinding(ActivityFeedbackActivity target) {
    // Without a source view the lookup starts at the window's decor view, so the activity's layout
    // must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFeedbackActivity_ViewBinding(ActivityFeedbackActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field when the id is missing or the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.feedbackImageRecyclerview = Utils.findRequiredViewAsType(source, R.id.feedback_image_recyclerview, "field 'feedbackImageRecyclerview'", XRecyclerView.class);
    target.feedbackEditText = Utils.findRequiredViewAsType(source, R.id.feedback_edit_text, "field 'feedbackEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.feedbackImageRecyclerview = null;
    target.feedbackEditText = null;
  }
}
