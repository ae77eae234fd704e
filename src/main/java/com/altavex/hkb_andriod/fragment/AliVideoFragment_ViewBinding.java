/*
 * Connects AliVideoFragment's courseListRecycler field to the view with id course_list_recycler
 * inside the given root, and clears that field on unbind.
 */
package com.altavex.hkb_andriod.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.altavex.hkb_andriod.R;

public class AliVideoFragment_ViewBinding implements Unbinder {
  private AliVideoFragment target;

  @UiThread
  public AliVideoFragment_ViewBinding(AliVideoFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not an XRecyclerContentLayout.
    target.courseListRecycler = Utils.findRequiredViewAsType(source, R.id.course_list_recycler, "field 'courseListRecycler'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliVideoFragment target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courseListRecycler = null;
  }
}
