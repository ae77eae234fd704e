/*
 * Connects a comment row's holder to its six views by id. These are the fields the adapter fills
 * when it binds a comment. unbind nulls them all and drops the holder, and a second unbind throws.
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

public class OrgnizeDetailAdapter$OrgInfoCommsViewHolder_ViewBinding implements Unbinder {
  private OrgnizeDetailAdapter.OrgInfoCommsViewHolder target;

  @UiThread
  public OrgnizeDetailAdapter$OrgInfoCommsViewHolder_ViewBinding(OrgnizeDetailAdapter.OrgInfoCommsViewHolder target,
      View source) {
    this.target = target;

    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.item_orgnize_comment_image, "field 'avatarImage'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.item_orgnize_comment_name_tv, "field 'username'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_orgnize_comment_time_tv, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_orgnize_comment_content_tv, "field 'content'", TextView.class);
    // The comment's image grid must be an XRecyclerView in the layout. A different view type under
    // this id fails the cast here, when the holder is built, rather than later in the adapter.
    target.itemOrgnizeRecyclerview = Utils.findRequiredViewAsType(source, R.id.item_orgnize_comment_recyclerview, "field 'itemOrgnizeRecyclerview'", XRecyclerView.class);
    // The divider is taken as a plain View with no cast, so any view type works under this id; the
    // adapter only toggles its visibility.
    target.view = Utils.findRequiredView(source, R.id.item_orgnize_comment_list_view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgnizeDetailAdapter.OrgInfoCommsViewHolder target = this.target;
    // target is null once unbind has run, so this guard turns a repeated call into an immediate
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImage = null;
    target.username = null;
    target.time = null;
    target.content = null;
    target.itemOrgnizeRecyclerview = null;
    target.view = null;
  }
}
