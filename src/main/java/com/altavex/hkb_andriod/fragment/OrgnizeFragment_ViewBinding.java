/*
 * Binds an OrgnizeFragment's one recycler content layout from its root view and releases it again.
 * The constructor fills the field and unbind clears it; after that a second unbind call throws,
 * because target is already null.
 */
package com.altavex.hkb_andriod.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.altavex.hkb_andriod.R;

public class OrgnizeFragment_ViewBinding implements Unbinder {
  private OrgnizeFragment target;

  @UiThread
  public OrgnizeFragment_ViewBinding(OrgnizeFragment target, View source) {
    this.target = target;

    target.orgRecyclerView = Utils.findRequiredViewAsType(source, R.id.course_list_recycler, "field 'orgRecyclerView'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgnizeFragment target = this.target;
    // Checking target before nulling it makes a repeated unbind fail loudly instead of clearing
    // fields on a detached fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orgRecyclerView = null;
  }
}
