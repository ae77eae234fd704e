/*
 * Looks up the comment button in a detail list item view, stores it on an EditViewHolder, and
 * clears that reference again in unbind. The constructor must run before unbind, and unbind works
 * only once.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class RepositoryDetailAdapter$EditViewHolder_ViewBinding implements Unbinder {
  private RepositoryDetailAdapter.EditViewHolder target;

  @UiThread
  public RepositoryDetailAdapter$EditViewHolder_ViewBinding(RepositoryDetailAdapter.EditViewHolder target,
      View source) {
    this.target = target;

    target.courseDetailCommentButton = Utils.findRequiredViewAsType(source, R.id.course_detail_comment_button, "field 'courseDetailCommentButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepositoryDetailAdapter.EditViewHolder target = this.target;
    // A second unbind finds target already cleared and throws here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseDetailCommentButton = null;
  }
}
