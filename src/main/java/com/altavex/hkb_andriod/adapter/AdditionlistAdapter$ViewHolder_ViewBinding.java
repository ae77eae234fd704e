/*
 * Binds the five views of an item_additionlist row (content, title, time, organize text and the
 * image) onto AdditionlistAdapter.ViewHolder, and sets each one back to null in unbind.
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

public class AdditionlistAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdditionlistAdapter.ViewHolder target;

  @UiThread
  public AdditionlistAdapter$ViewHolder_ViewBinding(AdditionlistAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Any missing or mistyped view throws here when the holder is created, with the field name in
    // the message.
    target.content = Utils.findRequiredViewAsType(source, R.id.item_additionlist_content, "field 'content'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_additionlist_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_additionlist_time, "field 'time'", TextView.class);
    target.organize = Utils.findRequiredViewAsType(source, R.id.item_additionlist_organize, "field 'organize'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.item_additionlist_image, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdditionlistAdapter.ViewHolder target = this.target;
    // Rejects a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the holder from pointing at its views.
    target.content = null;
    target.title = null;
    target.time = null;
    target.organize = null;
    target.img = null;
  }
}
