/*
 * Connects the organization header row's holder to its thirteen views: detail texts, the QR
 * button, two image grids, the member count label, a divider and the title layout. The constructor
 * finds each one by id in the inflated row and stores it on the holder, and a missing id makes the
 * lookup throw when the row is created. The adapter then writes into these fields on every bind.
 * unbind nulls every field and the holder reference, and a second call throws.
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

public class OrgnizeDetailAdapter$OrgInfoViewHolder_ViewBinding implements Unbinder {
  private OrgnizeDetailAdapter.OrgInfoViewHolder target;

  @UiThread
  public OrgnizeDetailAdapter$OrgInfoViewHolder_ViewBinding(OrgnizeDetailAdapter.OrgInfoViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.item_orgnizetitle_txt, "field 'title'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.item_orgnizeinfophone_txt, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.item_orgnizeinfoaddress_txt, "field 'address'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.item_orgnizeinfonum_txt, "field 'num'", TextView.class);
    target.leader = Utils.findRequiredViewAsType(source, R.id.item_orgnizeinfoleader_txt, "field 'leader'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_orgnizeinfocontent_txt, "field 'content'", TextView.class);
    target.itemQrcodeButton = Utils.findRequiredViewAsType(source, R.id.item_qrcode_button, "field 'itemQrcodeButton'", Button.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_orgnizeinfotime_txt, "field 'time'", TextView.class);
    // The field takes the XRecyclerView that the adapter fills as the organization's photo grid.
    target.imgrecyclerView = Utils.findRequiredViewAsType(source, R.id.item_orgnizetitle_img, "field 'imgrecyclerView'", XRecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_orgnize_recyclerview, "field 'recyclerView'", XRecyclerView.class);
    target.item_claiminfo = Utils.findRequiredViewAsType(source, R.id.item_orgnize_claiminfo, "field 'item_claiminfo'", TextView.class);
    // A plain View with no cast; the adapter shows it only while the photo grid is shown.
    target.view = Utils.findRequiredView(source, R.id.item_orgnizeinfo_view, "field 'view'");
    target.title_layout = Utils.findRequiredViewAsType(source, R.id.item_orgnizetitle_titilerelay, "field 'title_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgnizeDetailAdapter.OrgInfoViewHolder target = this.target;
    // target is null once unbind has run, so a repeated call throws here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.phone = null;
    target.address = null;
    target.num = null;
    target.leader = null;
    target.content = null;
    target.itemQrcodeButton = null;
    target.time = null;
    target.imgrecyclerView = null;
    target.recyclerView = null;
    target.item_claiminfo = null;
    target.view = null;
    target.title_layout = null;
  }
}
