/*
 * Binds a row's image field to the item_orgnizecomms_image view found in the row layout, and
 * clears that field again on unbind.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class ActivityDetailCommsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get written; unbind sets this to null so that a later unbind can detect
   * it.
   */
  private ActivityDetailCommsAdapter.ViewHolder target;

  @UiThread
  public ActivityDetailCommsAdapter$ViewHolder_ViewBinding(ActivityDetailCommsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view is not an ImageView, naming
    // the field in its message.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.item_orgnizecomms_image, "field 'itemImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityDetailCommsAdapter.ViewHolder target = this.target;
    // After the first unbind target is null, so a repeat call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
  }
}
