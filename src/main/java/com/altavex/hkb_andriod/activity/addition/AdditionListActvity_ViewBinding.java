/*
 * Fills the activity's view fields with views found by id in a root view (the window's decor view
 * by default), and nulls those fields again on unbind. Each lookup is required and type-checked,
 * so a missing id or a view of another class fails at bind time rather than later.
 */
package com.altavex.hkb_andriod.activity.addition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.altavex.hkb_andriod.R;

public class AdditionListActvity_ViewBinding implements Unbinder {
  private AdditionListActvity target;

  @UiThread
  public AdditionListActvity_ViewBinding(AdditionListActvity target) {
    // Uses the whole window as the search root, so these ids must exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdditionListActvity_ViewBinding(AdditionListActvity target, View source) {
    this.target = target;

    target.addition_add = Utils.findRequiredViewAsType(source, R.id.additionlist_add, "field 'addition_add'", ImageView.class);
    target.addition_exit = Utils.findRequiredViewAsType(source, R.id.additionlist_exit, "field 'addition_exit'", ImageView.class);
    target.xRecyclerContentLayout = Utils.findRequiredViewAsType(source, R.id.additionlist_xrecycler, "field 'xRecyclerContentLayout'", XRecyclerContentLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.additionlist_container, "field 'container'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdditionListActvity target = this.target;
    // Unbinding works only once; because target is nulled below, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addition_add = null;
    target.addition_exit = null;
    target.xRecyclerContentLayout = null;
    target.toolbar = null;
    target.container = null;
  }
}
