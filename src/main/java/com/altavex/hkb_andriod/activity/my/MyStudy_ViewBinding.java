/*
 * Binds MyStudy's coin text, list container and toolbar from the view tree into its fields and
 * clears them in unbind, which may run only once.
 */
package com.altavex.hkb_andriod.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.altavex.hkb_andriod.R;

public class MyStudy_ViewBinding implements Unbinder {
  private MyStudy target;

  @UiThread
  public MyStudy_ViewBinding(MyStudy target) {
    // Without an explicit source view, the search covers the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStudy_ViewBinding(MyStudy target, View source) {
    this.target = target;

    target.myCoin = Utils.findRequiredViewAsType(source, R.id.my_coin, "field 'myCoin'", TextView.class);
    // The list is an XRecyclerContentLayout found under study_recycler_view; any other view class
    // there fails the typed lookup.
    target.studyRecyclerView = Utils.findRequiredViewAsType(source, R.id.study_recycler_view, "field 'studyRecyclerView'", XRecyclerContentLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStudy target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCoin = null;
    target.studyRecyclerView = null;
    target.toolbar = null;
  }
}
