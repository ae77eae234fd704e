/*
 * Fills the eight view fields of the comment row holder with views looked up by id in the row, and
 * empties them again on unbind. Each target is held from construction until the first unbind call.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class ActivityDetailAdapter$ActivityDetialCommentViewHolder_ViewBinding implements Unbinder {
  private ActivityDetailAdapter.ActivityDetialCommentViewHolder target;

  @UiThread
  public ActivityDetailAdapter$ActivityDetialCommentViewHolder_ViewBinding(ActivityDetailAdapter.ActivityDetialCommentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row has no view with that id or the view is not of the given
    // class; the quoted field text goes into that error.
    target.itemOrgnizecommsImg = Utils.findRequiredViewAsType(source, R.id.item_activity_comment_image, "field 'itemOrgnizecommsImg'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.item_activity_comment_name_tv, "field 'username'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_activity_comment_time_tv, "field 'time'", TextView.class);
    // itemOrgnizeRecyclerview is bound as an ImageView, matching its declaration in the holder.
    target.itemOrgnizeRecyclerview = Utils.findRequiredViewAsType(source, R.id.item_activity_comment_recyclerview, "field 'itemOrgnizeRecyclerview'", ImageView.class);
    target.lovebtn = Utils.findRequiredViewAsType(source, R.id.item_activity_comment_love_tv, "field 'lovebtn'", TextView.class);
    target.loveimg = Utils.findRequiredViewAsType(source, R.id.item_activity_comment_love_img, "field 'loveimg'", ImageView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.activitycomms_rootview, "field 'mRootView'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_activity_comment_content_tv, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailAdapter.ActivityDetialCommentViewHolder target = this.target;
    // A second unbind throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the row views be collected while the holder object still exists.
    target.itemOrgnizecommsImg = null;
    target.username = null;
    target.time = null;
    target.itemOrgnizeRecyclerview = null;
    target.lovebtn = null;
    target.loveimg = null;
    target.mRootView = null;
    target.content = null;
  }
}
