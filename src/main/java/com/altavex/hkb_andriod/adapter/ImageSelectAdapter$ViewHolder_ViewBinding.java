/*
 * Attaches the image and label of one option row in the image source picker to the fields of its
 * holder. The constructor finds both views by id in the row layout, and unbind clears the holder
 * reference and then nulls both fields.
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

public class ImageSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageSelectAdapter.ViewHolder target;

  @UiThread
  public ImageSelectAdapter$ViewHolder_ViewBinding(ImageSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing from the row layout or the view is
    // not of the stated class.
    target.imageSelectImage = Utils.findRequiredViewAsType(source, R.id.image_select_image, "field 'imageSelectImage'", ImageView.class);
    target.imageSelectTv = Utils.findRequiredViewAsType(source, R.id.image_select_tv, "field 'imageSelectTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageSelectAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageSelectImage = null;
    target.imageSelectTv = null;
  }
}
