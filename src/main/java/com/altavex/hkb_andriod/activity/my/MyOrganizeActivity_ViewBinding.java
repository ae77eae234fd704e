/*
 * Binds MyOrganizeActivity's toolbar and its list container into the activity's fields and clears
 * both when unbound; a second unbind throws.
 */
package com.altavex.hkb_andriod.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.altavex.hkb_andriod.R;

public class MyOrganizeActivity_ViewBinding implements Unbinder {
  private MyOrganizeActivity target;

  @UiThread
  public MyOrganizeActivity_ViewBinding(MyOrganizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrganizeActivity_ViewBinding(MyOrganizeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The list is looked up under the comen_xrecyclerview id as an XRecyclerContentLayout, the
    // same id MyWelareActivity_ViewBinding uses for its list.
    target.organizeRecyclerView = Utils.findRequiredViewAsType(source, R.id.comen_xrecyclerview, "field 'organizeRecyclerView'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrganizeActivity target = this.target;
    // The null check turns a repeat unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.organizeRecyclerView = null;
  }
}
