/*
 * Connects the ViewHolder of AliVideoAssortListDetailAdapter to the same row ids used by the
 * nested video rows. Construction finds and type-checks each view in source and stores it on the
 * holder, and unbind clears all six fields and drops the holder.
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

public class AliVideoAssortListDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AliVideoAssortListDetailAdapter.ViewHolder target;

  @UiThread
  public AliVideoAssortListDetailAdapter$ViewHolder_ViewBinding(
      AliVideoAssortListDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every id here is required; a missing one, or a view of the wrong class, raises an error
    // naming the quoted field.
    target.itemCourseVideoImage = Utils.findRequiredViewAsType(source, R.id.item_course_video_image, "field 'itemCourseVideoImage'", ImageView.class);
    target.itemCourseVideoTitle = Utils.findRequiredViewAsType(source, R.id.item_course_video_title, "field 'itemCourseVideoTitle'", TextView.class);
    target.itemCourseVideoPeople = Utils.findRequiredViewAsType(source, R.id.item_course_video_people, "field 'itemCourseVideoPeople'", TextView.class);
    target.itemCourseVideoTime = Utils.findRequiredViewAsType(source, R.id.item_course_video_time, "field 'itemCourseVideoTime'", TextView.class);
    target.reward = Utils.findRequiredViewAsType(source, R.id.item_course_video_reward, "field 'reward'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.item_course_video_view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AliVideoAssortListDetailAdapter.ViewHolder target = this.target;
    // target is null after the first unbind, so a repeat call throws rather than clearing the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCourseVideoImage = null;
    target.itemCourseVideoTitle = null;
    target.itemCourseVideoPeople = null;
    target.itemCourseVideoTime = null;
    target.reward = null;
    target.view = null;
  }
}
