/*
 * Binds three views of a CourseCommentActivity window into its fields and clears them again on
 * unbind. The one-argument constructor searches the whole decor view, and unbind works exactly
 * once after binding, since a second call throws.
 */
package com.altavex.hkb_andriod.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class CourseCommentActivity_ViewBinding implements Unbinder {
  private CourseCommentActivity target;

  @UiThread
  public CourseCommentActivity_ViewBinding(CourseCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCommentActivity_ViewBinding(CourseCommentActivity target, View source) {
    this.target = target;

    // Fetched as a plain View with no type check, unlike the two lines below; any missing id stops
    // binding with an IllegalStateException that quotes the field text.
    target.toolbarBottomLine = Utils.findRequiredView(source, R.id.toolbar_bottom_line, "field 'toolbarBottomLine'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.content_edit = Utils.findRequiredViewAsType(source, R.id.coursecomms_content_edit, "field 'content_edit'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBottomLine = null;
    target.toolbar = null;
    target.content_edit = null;
  }
}
