/*
 * Binds the toolbar, detail list and action button of an OrgnizeDetailActivity to the fields its
 * @BindView annotations name, and nulls them on unbind.
 */
package com.altavex.hkb_andriod.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;

public class OrgnizeDetailActivity_ViewBinding implements Unbinder {
  private OrgnizeDetailActivity target;

  @UiThread
  public OrgnizeDetailActivity_ViewBinding(OrgnizeDetailActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrgnizeDetailActivity_ViewBinding(OrgnizeDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class stops binding with an IllegalStateException naming
    // the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.orgnize_detail_recycler, "field 'recyclerView'", XRecyclerView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.orgnize_detail_btn, "field 'btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgnizeDetailActivity target = this.target;
    // unbind works once; the cleared target makes a repeat throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.btn = null;
  }
}
