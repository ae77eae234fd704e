/*
 * Binds the views of a comment row onto RepositoryWebAdapter's ViewHolder from the inflated item
 * view: the avatar, the name, content and time texts, and the delete button. unbind releases them
 * again. The ids match those bound for the detail adapter's comment rows, because both adapters
 * inflate item_course_comment.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class RepositoryWebAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RepositoryWebAdapter.ViewHolder target;

  @UiThread
  public RepositoryWebAdapter$ViewHolder_ViewBinding(RepositoryWebAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemCourseCommentImage = Utils.findRequiredViewAsType(source, R.id.item_course_comment_image, "field 'itemCourseCommentImage'", ImageView.class);
    target.itemCourseCommentNameTv = Utils.findRequiredViewAsType(source, R.id.item_course_comment_name_tv, "field 'itemCourseCommentNameTv'", TextView.class);
    target.itemCourseCommentContentTv = Utils.findRequiredViewAsType(source, R.id.item_course_comment_content_tv, "field 'itemCourseCommentContentTv'", TextView.class);
    target.itemCourseCommentTimeTv = Utils.findRequiredViewAsType(source, R.id.item_course_comment_time_tv, "field 'itemCourseCommentTimeTv'", TextView.class);
    // The delete view is looked up as a Button. A view of another type under this id makes the
    // lookup throw.
    target.delete_btn = Utils.findRequiredViewAsType(source, R.id.item_course_comment_btn, "field 'delete_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepositoryWebAdapter.ViewHolder target = this.target;
    // Once target is cleared, any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCourseCommentImage = null;
    target.itemCourseCommentNameTv = null;
    target.itemCourseCommentContentTv = null;
    target.itemCourseCommentTimeTv = null;
    target.delete_btn = null;
  }
}
