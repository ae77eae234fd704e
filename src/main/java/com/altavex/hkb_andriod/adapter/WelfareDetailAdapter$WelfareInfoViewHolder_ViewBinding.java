/*
 * Binds the eleven views of the welfare header row to the WelfareInfoViewHolder fields by resource
 * id, and nulls all of them on unbind. Each lookup is required and typed. If the inflated layout
 * lacks an id, or the view there is not the expected class, Butter Knife throws when the holder is
 * built, so layout and field types must change together. The fields assigned in the constructor
 * and the fields cleared in unbind must stay the same set.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;

public class WelfareDetailAdapter$WelfareInfoViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private WelfareDetailAdapter.WelfareInfoViewHolder target;

  @UiThread
  public WelfareDetailAdapter$WelfareInfoViewHolder_ViewBinding(WelfareDetailAdapter.WelfareInfoViewHolder target,
      View source) {
    this.target = target;

    target.itemWelfareTitle = Utils.findRequiredViewAsType(source, R.id.item_welfareinfo_title, "field 'itemWelfareTitle'", TextView.class);
    target.itemWelfareStatus = Utils.findRequiredViewAsType(source, R.id.item_welfareinfo_status, "field 'itemWelfareStatus'", TextView.class);
    target.itemWelfareNumber = Utils.findRequiredViewAsType(source, R.id.item_welfareinfo_number, "field 'itemWelfareNumber'", TextView.class);
    target.itemWelfareTopLiner = Utils.findRequiredViewAsType(source, R.id.item_welfareinfo_top_liner, "field 'itemWelfareTopLiner'", LinearLayout.class);
    target.itemWelfareName = Utils.findRequiredViewAsType(source, R.id.item_welfareinfo_name, "field 'itemWelfareName'", TextView.class);
    target.itemWelfareAddress = Utils.findRequiredViewAsType(source, R.id.item_welfareinfo_address, "field 'itemWelfareAddress'", TextView.class);
    target.itemWelfarePhone = Utils.findRequiredViewAsType(source, R.id.item_welfareinfo_phone, "field 'itemWelfarePhone'", TextView.class);
    target.itemWelfareContent = Utils.findRequiredViewAsType(source, R.id.item_welfareinfo_content, "field 'itemWelfareContent'", TextView.class);
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_welfareinfo_img, "field 'itemImage'", ImageView.class);
    // Typed as XRecyclerView, so a plain RecyclerView under this id fails the type check.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_welfareinfo_recyclerview, "field 'recyclerView'", XRecyclerView.class);
    target.item_claiminfo = Utils.findRequiredViewAsType(source, R.id.item_welfareinfo_claimtv, "field 'item_claiminfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareDetailAdapter.WelfareInfoViewHolder target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemWelfareTitle = null;
    target.itemWelfareStatus = null;
    target.itemWelfareNumber = null;
    target.itemWelfareTopLiner = null;
    target.itemWelfareName = null;
    target.itemWelfareAddress = null;
    target.itemWelfarePhone = null;
    target.itemWelfareContent = null;
    target.itemImage = null;
    target.recyclerView = null;
    target.item_claiminfo = null;
  }
}
