/*
 * Populates an organization-info row holder's 19 annotated view fields from the inflated row in
 * one pass, and clears the same 19 fields in `unbind`. The holder's `imageClick` field carries no
 * binding annotation, so neither method touches it. The binding keeps only the holder reference,
 * and this reference is the flag that stops `unbind` from running twice.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;

public class MyOrgnizeDetailAdapter$OrgInfoViewHolder_ViewBinding implements Unbinder {
  private MyOrgnizeDetailAdapter.OrgInfoViewHolder target;

  @UiThread
  public MyOrgnizeDetailAdapter$OrgInfoViewHolder_ViewBinding(MyOrgnizeDetailAdapter.OrgInfoViewHolder target, View source) {
    // The holder is stored before the lookups so that `unbind` can later reach the same instance
    // whose fields were filled here.
    this.target = target;

    // Every lookup resolves an id under `source` and casts to the declared widget type, failing
    // with the quoted field description if the id is missing or the type differs. So the row
    // layout must contain all of these ids.
    target.title = Utils.findRequiredViewAsType(source, R.id.item_orgnizetitle_txt, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.item_orgnizeinfophone_txt, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.item_orgnizeinfoaddress_txt, "field 'address'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.item_orgnizeinfonum_txt, "field 'num'", TextView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.item_orgnizeinfocategory_txt, "field 'category'", TextView.class);
    target.leader = Utils.findRequiredViewAsType(source, R.id.item_orgnizeinfoleader_txt, "field 'leader'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_orgnizeinfocontent_txt, "field 'content'", TextView.class);
    target.itemQrcodeButton = Utils.findRequiredViewAsType(source, R.id.item_qrcode_button, "field 'itemQrcodeButton'", Button.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_orgnizeinfotime_txt, "field 'time'", TextView.class);
    // Both image and people grids are `XRecyclerView` instances, which the adapter configures with
    // `gridLayoutManager` on each bind.
    target.imgrecyclerView = Utils.findRequiredViewAsType(source, R.id.item_orgnizetitle_img, "field 'imgrecyclerView'", XRecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_orgnize_recyclerview, "field 'recyclerView'", XRecyclerView.class);
    target.item_claiminfo = Utils.findRequiredViewAsType(source, R.id.item_orgnize_claiminfo, "field 'item_claiminfo'", TextView.class);
    target.item_claim = Utils.findRequiredViewAsType(source, R.id.item_orgnize_claim, "field 'item_claim'", TextView.class);
    // The divider is held as a plain `View`, so it uses the lookup without a type argument.
    target.view = Utils.findRequiredView(source, R.id.item_orgnizeinfo_view, "field 'view'");
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.item_orgnizetitle_titilerelay, "field 'title_layout'", RelativeLayout.class);
    target.leadLayout = Utils.findRequiredViewAsType(source, R.id.item_orgnizeinfolead_layout, "field 'leadLayout'", RelativeLayout.class);
    target.signLayout = Utils.findRequiredViewAsType(source, R.id.item_orgnizeinfosign_layout, "field 'signLayout'", RelativeLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.item_orgnizeinfophone_layout, "field 'phoneLayout'", RelativeLayout.class);
    target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.item_orgnizeinfocategory_layout, "field 'categoryLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrgnizeDetailAdapter.OrgInfoViewHolder target = this.target;
    // A second `unbind` call sees the null left by the first and throws rather than clearing
    // fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder drop its references to the row's views once unbound.
    target.title = null;
    target.phone = null;
    target.address = null;
    target.num = null;
    target.category = null;
    target.leader = null;
    target.content = null;
    target.itemQrcodeButton = null;
    target.time = null;
    target.imgrecyclerView = null;
    target.recyclerView = null;
    target.item_claiminfo = null;
    target.item_claim = null;
    target.view = null;
    target.title_layout = null;
    target.leadLayout = null;
    target.signLayout = null;
    target.phoneLayout = null;
    target.categoryLayout = null;
  }
}
