/*
 * Looks up the five row views for ActivityListAdapter.ViewHolder (the percent layout root, title,
 * time, main image and main text) and assigns them to the holder's fields; unbind later sets all
 * five to null.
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
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ActivityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityListAdapter.ViewHolder target;

  @UiThread
  public ActivityListAdapter$ViewHolder_ViewBinding(ActivityListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its ID is missing from the row layout or has the wrong view type, so a
    // layout change that drops one of these views fails as soon as the holder is built.
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_mainpercentlayout, "field 'activityMain'", PercentRelativeLayout.class);
    target.itemActivityTitle = Utils.findRequiredViewAsType(source, R.id.item_activity_title1, "field 'itemActivityTitle'", TextView.class);
    target.itemActivityTime = Utils.findRequiredViewAsType(source, R.id.item_activity_time1, "field 'itemActivityTime'", TextView.class);
    target.itemActivityMainImage = Utils.findRequiredViewAsType(source, R.id.item_activity_main_image1, "field 'itemActivityMainImage'", ImageView.class);
    target.itemActivityMainText = Utils.findRequiredViewAsType(source, R.id.item_activity_main_text1, "field 'itemActivityMainText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to its views.
    target.activityMain = null;
    target.itemActivityTitle = null;
    target.itemActivityTime = null;
    target.itemActivityMainImage = null;
    target.itemActivityMainText = null;
  }
}
