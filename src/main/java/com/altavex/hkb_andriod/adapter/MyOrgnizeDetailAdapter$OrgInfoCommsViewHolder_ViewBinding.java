/*
 * Fills the six view fields of a comment row holder from the row's inflated view, and clears them
 * in `unbind`. The constructor keeps the holder in `target`. `unbind` reads `target`, then sets it
 * to null, so a second call finds null and throws instead of clearing twice.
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

public class MyOrgnizeDetailAdapter$OrgInfoCommsViewHolder_ViewBinding implements Unbinder {
  private MyOrgnizeDetailAdapter.OrgInfoCommsViewHolder target;

  @UiThread
  public MyOrgnizeDetailAdapter$OrgInfoCommsViewHolder_ViewBinding(MyOrgnizeDetailAdapter.OrgInfoCommsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches `source` for the id and casts to the field's type, and the quoted text
    // names the field in the error raised when the view is missing.
    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.item_orgnize_comment_image, "field 'avatarImage'", ImageView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.item_orgnize_comment_name_tv, "field 'username'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_orgnize_comment_time_tv, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_orgnize_comment_content_tv, "field 'content'", TextView.class);
    target.itemOrgnizeRecyclerview = Utils.findRequiredViewAsType(source, R.id.item_orgnize_comment_recyclerview, "field 'itemOrgnizeRecyclerview'", XRecyclerView.class);
    // `view` is declared as a plain `View`, so no cast is needed and the untyped lookup is used.
    target.view = Utils.findRequiredView(source, R.id.item_orgnize_comment_list_view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the holder's fields be cleared after the binding has let go of
    // it.
    MyOrgnizeDetailAdapter.OrgInfoCommsViewHolder target = this.target;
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
