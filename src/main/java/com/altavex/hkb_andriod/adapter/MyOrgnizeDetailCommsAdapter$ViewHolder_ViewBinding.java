/*
 * Binds the single image view of a comment-image holder: the constructor finds
 * item_orgnizecomms_image in the row and stores it on the holder, and unbind later drops that
 * reference. A row without that id makes the lookup throw instead of leaving the field null.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class MyOrgnizeDetailCommsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyOrgnizeDetailCommsAdapter.ViewHolder target;

  @UiThread
  public MyOrgnizeDetailCommsAdapter$ViewHolder_ViewBinding(MyOrgnizeDetailCommsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_orgnizecomms_image, "field 'itemImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrgnizeDetailCommsAdapter.ViewHolder target = this.target;
    // Nulling target before the field makes any later unbind fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
  }
}
