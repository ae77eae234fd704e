/*
 * Attaches the five buttons of the home list's menu row to the fields of its holder, and sets
 * those fields back to null on unbind. Each button is found by its own id inside the row's
 * inflated layout.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class HomeAdapter$HomeMenuViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.HomeMenuViewHolder target;

  @UiThread
  public HomeAdapter$HomeMenuViewHolder_ViewBinding(HomeAdapter.HomeMenuViewHolder target,
      View source) {
    this.target = target;

    // The ids map one-to-one onto itemHomeImage1 to itemHomeImage5, and HomeAdapter gives these
    // buttons click indexes 0 to 4. Swapping two ids here changes which menu index a button
    // reports.
    target.itemHomeImage1 = Utils.findRequiredViewAsType(source, R.id.item_home_image1, "field 'itemHomeImage1'", ImageButton.class);
    target.itemHomeImage2 = Utils.findRequiredViewAsType(source, R.id.item_home_image2, "field 'itemHomeImage2'", ImageButton.class);
    target.itemHomeImage3 = Utils.findRequiredViewAsType(source, R.id.item_home_image3, "field 'itemHomeImage3'", ImageButton.class);
    target.itemHomeImage4 = Utils.findRequiredViewAsType(source, R.id.item_home_image4, "field 'itemHomeImage4'", ImageButton.class);
    target.itemHomeImage5 = Utils.findRequiredViewAsType(source, R.id.item_home_image5, "field 'itemHomeImage5'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.HomeMenuViewHolder target = this.target;
    // Calling unbind twice throws here, since the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeImage1 = null;
    target.itemHomeImage2 = null;
    target.itemHomeImage3 = null;
    target.itemHomeImage4 = null;
    target.itemHomeImage5 = null;
  }
}
