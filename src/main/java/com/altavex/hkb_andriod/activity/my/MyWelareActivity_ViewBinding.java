/*
 * Binds MyWelareActivity's list container and toolbar and releases both on unbind. Each lookup is
 * independent, so the order of the assignments does not matter.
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

public class MyWelareActivity_ViewBinding implements Unbinder {
  private MyWelareActivity target;

  @UiThread
  public MyWelareActivity_ViewBinding(MyWelareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWelareActivity_ViewBinding(MyWelareActivity target, View source) {
    this.target = target;

    // Uses comen_xrecyclerview, the same id as the list in MyOrganizeActivity_ViewBinding.
    target.welfareRecyclerView = Utils.findRequiredViewAsType(source, R.id.comen_xrecyclerview, "field 'welfareRecyclerView'", XRecyclerContentLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWelareActivity target = this.target;
    // Throws on a repeat unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welfareRecyclerView = null;
    target.toolbar = null;
  }
}
