/*
 * Looks up the avatar image and name text of a signed-in-person holder by id when constructed and
 * stores them in its fields; unbind nulls both fields after dropping the target reference, and may
 * run only once per binding.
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

public class OrgnizeDetailSignAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrgnizeDetailSignAdapter.ViewHolder target;

  @UiThread
  public OrgnizeDetailSignAdapter$ViewHolder_ViewBinding(OrgnizeDetailSignAdapter.ViewHolder target, View source) {
    this.target = target;

    // If the layout lacks this id or holds another view type there, the lookup throws with the
    // quoted field name in its message.
    target.img = Utils.findRequiredViewAsType(source, R.id.item_orgnizedetail_sign_img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_orgnizedetail_sign_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgnizeDetailSignAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
  }
}
