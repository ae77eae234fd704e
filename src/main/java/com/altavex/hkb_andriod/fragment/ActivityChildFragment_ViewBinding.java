/*
 * Connects ActivityChildFragment's list layout field to the view with id course_list_recycler
 * inside the given root, and clears that field again on unbind.
 */
package com.altavex.hkb_andriod.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.altavex.hkb_andriod.R;

public class ActivityChildFragment_ViewBinding implements Unbinder {
  private ActivityChildFragment target;

  @UiThread
  public ActivityChildFragment_ViewBinding(ActivityChildFragment target, View source) {
    this.target = target;

    // Throws if the root has no such view or if it is not an XRecyclerContentLayout.
    target.activityRecyclerContentlayout = Utils.findRequiredViewAsType(source, R.id.course_list_recycler, "field 'activityRecyclerContentlayout'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityChildFragment target = this.target;
    // A second unbind fails fast, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityRecyclerContentlayout = null;
  }
}
