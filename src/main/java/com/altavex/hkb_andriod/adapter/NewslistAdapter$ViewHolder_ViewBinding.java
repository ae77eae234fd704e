/*
 * Binds the news list holder to its row: the constructor finds the picture view item_newslist_img
 * and the caption text item_newslist_tv and stores them as img and title. Both are required, so a
 * missing id throws when the holder is created; unbind nulls both fields and throws on a second
 * call.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class NewslistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewslistAdapter.ViewHolder target;

  @UiThread
  public NewslistAdapter$ViewHolder_ViewBinding(NewslistAdapter.ViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.item_newslist_img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_newslist_tv, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewslistAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
  }
}
