/*
 * Assigns ActivityDetailActivity's view fields by looking up their ids, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor searches the given root and uses Butter Knife's findRequiredViewAsType, which throws
 * if a view is missing or has another type, naming the field in the message. unbind nulls each
 * bound field and the stored target.
 */
package com.altavex.hkb_andriod.activity.themeactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.view.ActivityRecyclerView;

public class ActivityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind runs; null marks the bindings as already cleared.
   */
  private ActivityDetailActivity target;

  @UiThread
  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target, View source) {
    this.target = target;

    // Each id must exist under source with the listed class. The quoted field name is used only in
    // the failure message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.activityDetailRecycler = Utils.findRequiredViewAsType(source, R.id.activity_detail_recycler, "field 'activityDetailRecycler'", ActivityRecyclerView.class);
    target.itemActivityTitle = Utils.findRequiredViewAsType(source, R.id.item_activity_title, "field 'itemActivityTitle'", TextView.class);
    target.itemActivityTime = Utils.findRequiredViewAsType(source, R.id.item_activity_time, "field 'itemActivityTime'", TextView.class);
    target.itemActivityMainImage = Utils.findRequiredViewAsType(source, R.id.item_activity_main_image, "field 'itemActivityMainImage'", ImageView.class);
    target.itemActivityMainText = Utils.findRequiredViewAsType(source, R.id.item_activity_main_text, "field 'itemActivityMainText'", TextView.class);
    target.tv_follow = Utils.findRequiredViewAsType(source, R.id.activity_detail_tvfollow, "field 'tv_follow'", LinearLayout.class);
    target.snackbar_container = Utils.findRequiredViewAsType(source, R.id.snackbar_activity, "field 'snackbar_container'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity.
    this.target = null;

    target.toolbar = null;
    target.activityDetailRecycler = null;
    target.itemActivityTitle = null;
    target.itemActivityTime = null;
    target.itemActivityMainImage = null;
    target.itemActivityMainText = null;
    target.tv_follow = null;
    target.snackbar_container = null;
  }
}
