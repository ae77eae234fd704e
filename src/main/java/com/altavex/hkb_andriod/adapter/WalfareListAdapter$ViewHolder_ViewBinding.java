/*
 * Binds the seven views of a WalfareListAdapter.ViewHolder from the item view into the holder's
 * fields: a SimpleTagImageView, five TextViews and a divider. unbind nulls every one of them, and
 * because it clears target first, any second call throws.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

import net.wujingchao.android.view.SimpleTagImageView;

public class WalfareListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WalfareListAdapter.ViewHolder target;

  @UiThread
  public WalfareListAdapter$ViewHolder_ViewBinding(WalfareListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The image view is checked as a SimpleTagImageView, so item_welfare_image must be that class
    // in the layout or binding throws.
    target.itemWelfareImage = Utils.findRequiredViewAsType(source, R.id.item_welfare_image, "field 'itemWelfareImage'", SimpleTagImageView.class);
    target.itemWelfareTitle = Utils.findRequiredViewAsType(source, R.id.item_welfare_title, "field 'itemWelfareTitle'", TextView.class);
    // itemWelfareInfo is looked up by item_welfare_goal, not by an id that matches its name.
    target.itemWelfareInfo = Utils.findRequiredViewAsType(source, R.id.item_welfare_goal, "field 'itemWelfareInfo'", TextView.class);
    target.itemWelfareCoin = Utils.findRequiredViewAsType(source, R.id.item_welfare_coin, "field 'itemWelfareCoin'", TextView.class);
    target.itemWelfareComplete = Utils.findRequiredViewAsType(source, R.id.item_welfare_complete, "field 'itemWelfareComplete'", TextView.class);
    target.itemWelfareTime = Utils.findRequiredViewAsType(source, R.id.item_welfare_time, "field 'itemWelfareTime'", TextView.class);
    // The divider is bound as a plain View, without a type check.
    target.view = Utils.findRequiredView(source, R.id.item_welfare_list_view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WalfareListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemWelfareImage = null;
    target.itemWelfareTitle = null;
    target.itemWelfareInfo = null;
    target.itemWelfareCoin = null;
    target.itemWelfareComplete = null;
    target.itemWelfareTime = null;
    target.view = null;
  }
}
