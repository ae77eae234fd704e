/*
 * Connects an image-grid cell's holder to its single ImageView by id. unbind clears the field and
 * the holder reference, and a second unbind throws.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class OrgnizeDetailCommsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrgnizeDetailCommsAdapter.ViewHolder target;

  @UiThread
  public OrgnizeDetailCommsAdapter$ViewHolder_ViewBinding(OrgnizeDetailCommsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The cell layout must contain this id as an ImageView, or the lookup throws when the cell is
    // created.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_orgnizecomms_image, "field 'itemImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgnizeDetailCommsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
  }
}
