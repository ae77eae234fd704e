/*
 * Binds the single ImageView of a WalfareDetailCommsAdapter.ViewHolder from the item view and
 * clears it again on unbind, which may be called only once.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class WalfareDetailCommsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WalfareDetailCommsAdapter.ViewHolder target;

  @UiThread
  public WalfareDetailCommsAdapter$ViewHolder_ViewBinding(WalfareDetailCommsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if item_orgnizecomms_image is missing or is not an ImageView.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_orgnizecomms_image, "field 'itemImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalfareDetailCommsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
  }
}
