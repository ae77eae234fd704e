/*
 * Binds RepositoryListFragment's content layout from its root view, requiring a view with that id
 * to exist with that type. unbind nulls the field and clears target, so calling it a second time
 * throws IllegalStateException.
 */
package com.altavex.hkb_andriod.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.altavex.hkb_andriod.R;

public class RepositoryListFragment_ViewBinding implements Unbinder {
  private RepositoryListFragment target;

  @UiThread
  public RepositoryListFragment_ViewBinding(RepositoryListFragment target, View source) {
    this.target = target;

    // This is the same course_list_recycler id that OrgnizeFragment's binding looks up.
    target.courseListRecycler = Utils.findRequiredViewAsType(source, R.id.course_list_recycler, "field 'courseListRecycler'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepositoryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseListRecycler = null;
  }
}
