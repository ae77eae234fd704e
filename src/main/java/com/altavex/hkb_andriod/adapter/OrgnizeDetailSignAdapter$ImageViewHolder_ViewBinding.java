/*
 * Binds the single image view of an image-grid holder by id when the binding is constructed, and
 * releases it in unbind so the holder stops pointing at that view.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class OrgnizeDetailSignAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private OrgnizeDetailSignAdapter.ImageViewHolder target;

  @UiThread
  public OrgnizeDetailSignAdapter$ImageViewHolder_ViewBinding(OrgnizeDetailSignAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_orgnizecomms_image, "field 'itemImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgnizeDetailSignAdapter.ImageViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
  }
}
