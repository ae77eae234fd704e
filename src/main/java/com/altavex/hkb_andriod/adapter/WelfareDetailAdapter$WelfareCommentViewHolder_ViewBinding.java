/*
 * Looks up the views of one comment row by resource id, stores them in the
 * WelfareCommentViewHolder fields, and clears those fields again on unbind. The constructor runs
 * once per holder against its row view. Each lookup is required, so Butter Knife throws if an id
 * is missing from the inflated layout or the view there has the wrong class.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;

public class WelfareDetailAdapter$WelfareCommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, and that is how a second unbind is
   * detected.
   */
  private WelfareDetailAdapter.WelfareCommentViewHolder target;

  @UiThread
  public WelfareDetailAdapter$WelfareCommentViewHolder_ViewBinding(WelfareDetailAdapter.WelfareCommentViewHolder target,
      View source) {
    this.target = target;

    target.itemOrgnizecommsImg = Utils.findRequiredViewAsType(source, R.id.item_orgnize_comment_image, "field 'itemOrgnizecommsImg'", ImageView.class);
    target.itemCommsName = Utils.findRequiredViewAsType(source, R.id.item_orgnize_comment_name_tv, "field 'itemCommsName'", TextView.class);
    target.itemCommsTime = Utils.findRequiredViewAsType(source, R.id.item_orgnize_comment_time_tv, "field 'itemCommsTime'", TextView.class);
    target.itemCommsContent = Utils.findRequiredViewAsType(source, R.id.item_orgnize_comment_content_tv, "field 'itemCommsContent'", TextView.class);
    target.itemOrgnizeRecyclerview = Utils.findRequiredViewAsType(source, R.id.item_orgnize_comment_recyclerview, "field 'itemOrgnizeRecyclerview'", XRecyclerView.class);
    // Stored as a plain View, so any view class under this id passes the lookup.
    target.view = Utils.findRequiredView(source, R.id.item_orgnize_comment_list_view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareDetailAdapter.WelfareCommentViewHolder target = this.target;
    // Unbinding twice throws instead of quietly nulling an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemOrgnizecommsImg = null;
    target.itemCommsName = null;
    target.itemCommsTime = null;
    target.itemCommsContent = null;
    target.itemOrgnizeRecyclerview = null;
    target.view = null;
  }
}
