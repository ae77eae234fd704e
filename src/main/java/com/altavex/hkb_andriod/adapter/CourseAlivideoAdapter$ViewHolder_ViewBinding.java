/*
 * Wires the six views of one course-video row into the fields of CourseAlivideoAdapter.ViewHolder,
 * and clears them again. The constructor looks up each view by id under the given source view and
 * stores it directly in the holder. unbind nulls the same fields and can run only once, because it
 * drops its own reference to the holder first.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class CourseAlivideoAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private CourseAlivideoAdapter.ViewHolder target;

  @UiThread
  public CourseAlivideoAdapter$ViewHolder_ViewBinding(CourseAlivideoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is missing under source or
    // has another type, so the row layout must contain all six ids.
    target.itemCourseVideoImage = Utils.findRequiredViewAsType(source, R.id.item_course_video_image, "field 'itemCourseVideoImage'", ImageView.class);
    target.itemCourseVideoTitle = Utils.findRequiredViewAsType(source, R.id.item_course_video_title, "field 'itemCourseVideoTitle'", TextView.class);
    target.itemCourseVideoPeople = Utils.findRequiredViewAsType(source, R.id.item_course_video_people, "field 'itemCourseVideoPeople'", TextView.class);
    target.itemCourseVideoTime = Utils.findRequiredViewAsType(source, R.id.item_course_video_time, "field 'itemCourseVideoTime'", TextView.class);
    target.reward = Utils.findRequiredViewAsType(source, R.id.item_course_video_reward, "field 'reward'", TextView.class);
    // Plain View lookup with no cast, because the field is declared as View.
    target.view = Utils.findRequiredView(source, R.id.item_course_video_view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAlivideoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared before the fields, so a repeated call fails at the
    // check above.
    this.target = null;

    target.itemCourseVideoImage = null;
    target.itemCourseVideoTitle = null;
    target.itemCourseVideoPeople = null;
    target.itemCourseVideoTime = null;
    target.reward = null;
    target.view = null;
  }
}
