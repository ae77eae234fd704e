/*
 * Attaches the four views of an InformationAdapter row holder to its fields by resource id, and
 * clears them again on unbind. The constructor fills geren, xinxi, layoutGeren and img from the
 * row view. unbind nulls the same four fields and can run only once per binding.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class InformationAdapter$MyMenuViewHolder_ViewBinding implements Unbinder {
  private InformationAdapter.MyMenuViewHolder target;

  @UiThread
  public InformationAdapter$MyMenuViewHolder_ViewBinding(InformationAdapter.MyMenuViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another class, so the row layout
    // must hold all four ids with these exact view types.
    target.geren = Utils.findRequiredViewAsType(source, R.id.geren, "field 'geren'", TextView.class);
    target.xinxi = Utils.findRequiredViewAsType(source, R.id.xinxi, "field 'xinxi'", TextView.class);
    target.layoutGeren = Utils.findRequiredViewAsType(source, R.id.layout_geren, "field 'layoutGeren'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.item_info_alter, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationAdapter.MyMenuViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.geren = null;
    target.xinxi = null;
    target.layoutGeren = null;
    target.img = null;
  }
}
