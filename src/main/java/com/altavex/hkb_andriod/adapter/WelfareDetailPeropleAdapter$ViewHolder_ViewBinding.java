/*
 * Binds the avatar ImageView and name TextView of one claimant cell to
 * WelfareDetailPeropleAdapter.ViewHolder by id, and clears both on unbind. The lookups are
 * required, so a missing or mistyped id throws when the holder is built. A second unbind throws
 * because target was already cleared.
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

public class WelfareDetailPeropleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WelfareDetailPeropleAdapter.ViewHolder target;

  @UiThread
  public WelfareDetailPeropleAdapter$ViewHolder_ViewBinding(WelfareDetailPeropleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.item_welfare_claim_img, "field 'img'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_welfare_claim_name, "field 'name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfareDetailPeropleAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.name = null;
  }
}
