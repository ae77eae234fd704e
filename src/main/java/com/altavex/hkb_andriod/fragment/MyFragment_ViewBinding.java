/*
 * Connects MyFragment's @BindView fields to views in its inflated layout and clears them again.
 * The constructor finds each view by id under source, casts it to the field's type and assigns it,
 * throwing when a required view is missing or has another type; unbind sets the same fields back
 * to null so the fragment stops holding the views.
 */
package com.altavex.hkb_andriod.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception message if this id is absent or the
    // view has the wrong type.
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.avatarImage, "field 'avatarImage'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name, "field 'name_tv'", TextView.class);
    target.userType_tv = Utils.findRequiredViewAsType(source, R.id.userType, "field 'userType_tv'", TextView.class);
    target.redCoin_tv = Utils.findRequiredViewAsType(source, R.id.redCoin, "field 'redCoin_tv'", TextView.class);
    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'myRecyclerView'", XRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.SwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.myfragment_container, "field 'container'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // unbind works only once; a second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImage = null;
    target.name_tv = null;
    target.userType_tv = null;
    target.redCoin_tv = null;
    target.myRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.container = null;
  }
}
