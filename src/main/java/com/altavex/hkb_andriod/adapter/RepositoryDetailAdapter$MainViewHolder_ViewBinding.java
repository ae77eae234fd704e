/*
 * Binds the five views of a comment row from an inflated item view onto a MainViewHolder: the
 * avatar image, the name, content and time texts, and the delete button. unbind releases them
 * again. Each lookup requires its view id to exist in the item with the stated type, and unbind
 * may be called only once.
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

public class RepositoryDetailAdapter$MainViewHolder_ViewBinding implements Unbinder {
  private RepositoryDetailAdapter.MainViewHolder target;

  @UiThread
  public RepositoryDetailAdapter$MainViewHolder_ViewBinding(RepositoryDetailAdapter.MainViewHolder target,
      View source) {
    this.target = target;

    // Each call searches source for the id and checks the view's type. If the view is missing, the
    // exception message names the quoted field.
    target.itemCourseCommentImage = Utils.findRequiredViewAsType(source, R.id.item_course_comment_image, "field 'itemCourseCommentImage'", ImageView.class);
    target.itemCourseCommentNameTv = Utils.findRequiredViewAsType(source, R.id.item_course_comment_name_tv, "field 'itemCourseCommentNameTv'", TextView.class);
    target.itemCourseCommentContentTv = Utils.findRequiredViewAsType(source, R.id.item_course_comment_content_tv, "field 'itemCourseCommentContentTv'", TextView.class);
    target.itemCourseCommentTimeTv = Utils.findRequiredViewAsType(source, R.id.item_course_comment_time_tv, "field 'itemCourseCommentTimeTv'", TextView.class);
    target.delete_btn = Utils.findRequiredViewAsType(source, R.id.item_course_comment_btn, "field 'delete_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepositoryDetailAdapter.MainViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind hits the check above and throws.
    this.target = null;

    target.itemCourseCommentImage = null;
    target.itemCourseCommentNameTv = null;
    target.itemCourseCommentContentTv = null;
    target.itemCourseCommentTimeTv = null;
    target.delete_btn = null;
  }
}
