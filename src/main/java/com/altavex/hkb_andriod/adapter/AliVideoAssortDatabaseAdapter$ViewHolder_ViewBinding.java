/*
 * Connects the category row's ViewHolder to its views: the constructor looks up each required id
 * in source, checks the view's type and stores it in the holder's field, and unbind releases them
 * again. The holder is kept only between these two calls.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;

public class AliVideoAssortDatabaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AliVideoAssortDatabaseAdapter.ViewHolder target;

  @UiThread
  public AliVideoAssortDatabaseAdapter$ViewHolder_ViewBinding(
      AliVideoAssortDatabaseAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another class;
    // the quoted field name is used in that error.
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_repositoryassort_tv, "field 'itemTitle'", TextView.class);
    target.itemXrecycler = Utils.findRequiredViewAsType(source, R.id.item_repositoryassort_xrecycler, "field 'itemXrecycler'", XRecyclerView.class);
    target.morelayout = Utils.findRequiredViewAsType(source, R.id.item_repositoryassort_more, "field 'morelayout'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.item_repositoryassort_view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AliVideoAssortDatabaseAdapter.ViewHolder target = this.target;
    // After a first unbind target is null, so a second call throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitle = null;
    target.itemXrecycler = null;
    target.morelayout = null;
    target.view = null;
  }
}
