/*
 * Connects an OrgnizeActivity to its layout: it looks up the toolbar, tab layout and view pager by
 * id in a source view and stores them in the activity's fields, and unbind later clears them. The
 * one-argument constructor uses the window's decor view as the source; a missing or wrongly typed
 * view makes findRequiredViewAsType throw.
 */
package com.altavex.hkb_andriod.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class OrgnizeActivity_ViewBinding implements Unbinder {
  private OrgnizeActivity target;

  @UiThread
  public OrgnizeActivity_ViewBinding(OrgnizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgnizeActivity_ViewBinding(OrgnizeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.commen_toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.commen_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.commen_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgnizeActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
