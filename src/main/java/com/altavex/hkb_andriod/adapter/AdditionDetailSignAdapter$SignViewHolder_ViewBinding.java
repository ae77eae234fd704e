/*
 * Finds the avatar ImageView and the name TextView in an item_orgnizedetail_sign row and stores
 * them on SignViewHolder, then clears both fields on unbind.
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

public class AdditionDetailSignAdapter$SignViewHolder_ViewBinding implements Unbinder {
  private AdditionDetailSignAdapter.SignViewHolder target;

  @UiThread
  public AdditionDetailSignAdapter$SignViewHolder_ViewBinding(AdditionDetailSignAdapter.SignViewHolder target,
      View source) {
    this.target = target;

    // Throws if either ID is missing or refers to another view type, naming the field in the
    // error.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_orgnizedetail_sign_img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_orgnizedetail_sign_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdditionDetailSignAdapter.SignViewHolder target = this.target;
    // Once unbound, target is null, so any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
  }
}
