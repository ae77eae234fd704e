/*
 * Finds MainActivity's views by id and stores them in its fields. These are the fragment host
 * FrameLayout, the CoordinatorLayout container, and three bottom tab groups (home, activity, my).
 * Each tab group is a LinearLayout plus an icon ImageView and a label TextView. unbind sets the
 * same eleven fields back to null, and it may run only once.
 */
package com.altavex.hkb_andriod.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the activity window's decor view as the root, so the layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not the requested type, and the
    // quoted field name appears in that error.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'frameLayout'", FrameLayout.class);
    // The tab views come in threes per tab (layout, icon, label), in the same order for home,
    // activity and my.
    target.main_home = Utils.findRequiredViewAsType(source, R.id.main_home, "field 'main_home'", LinearLayout.class);
    target.main_home_img = Utils.findRequiredViewAsType(source, R.id.main_home_img, "field 'main_home_img'", ImageView.class);
    target.main_home_txt = Utils.findRequiredViewAsType(source, R.id.main_home_txt, "field 'main_home_txt'", TextView.class);
    target.main_activity = Utils.findRequiredViewAsType(source, R.id.main_activity, "field 'main_activity'", LinearLayout.class);
    target.main_activity_img = Utils.findRequiredViewAsType(source, R.id.main_activity_img, "field 'main_activity_img'", ImageView.class);
    target.main_activity_txt = Utils.findRequiredViewAsType(source, R.id.main_activity_txt, "field 'main_activity_txt'", TextView.class);
    target.main_my = Utils.findRequiredViewAsType(source, R.id.main_my, "field 'main_my'", LinearLayout.class);
    target.main_my_img = Utils.findRequiredViewAsType(source, R.id.main_my_img, "field 'main_my_img'", ImageView.class);
    target.main_my_txt = Utils.findRequiredViewAsType(source, R.id.main_my_txt, "field 'main_my_txt'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A repeated unbind finds target already null and throws, so the fields below are cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields in the same order they were assigned, so each view reference is released.
    target.frameLayout = null;
    target.main_home = null;
    target.main_home_img = null;
    target.main_home_txt = null;
    target.main_activity = null;
    target.main_activity_img = null;
    target.main_activity_txt = null;
    target.main_my = null;
    target.main_my_img = null;
    target.main_my_txt = null;
    target.container = null;
  }
}
