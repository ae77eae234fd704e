/*
 * Attaches the views of one activity row in the home list to the fields of its holder, and
 * detaches them again. The constructor looks up each view by id inside the row's inflated layout
 * and stores it in the matching holder field. unbind first clears its own reference to the holder
 * and then sets every field back to null.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

import net.wujingchao.android.view.SimpleTagImageView;

public class HomeAdapter$AcitivityViewHolder_ViewBinding implements Unbinder {
  private HomeAdapter.AcitivityViewHolder target;

  @UiThread
  public HomeAdapter$AcitivityViewHolder_ViewBinding(HomeAdapter.AcitivityViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception that names the quoted field if the id is missing from the
    // row layout or the view has a different class, so a layout change that breaks this surfaces
    // at bind time.
    target.itemHomeActivityImage = Utils.findRequiredViewAsType(source, R.id.item_home_activity_image, "field 'itemHomeActivityImage'", SimpleTagImageView.class);
    target.itemHomeActivityTitle = Utils.findRequiredViewAsType(source, R.id.item_home_activity_title, "field 'itemHomeActivityTitle'", TextView.class);
    target.itemHomeActivityTag = Utils.findRequiredViewAsType(source, R.id.item_home_activity_tag, "field 'itemHomeActivityTag'", TextView.class);
    target.itemHomeActivityTime = Utils.findRequiredViewAsType(source, R.id.item_home_activity_time, "field 'itemHomeActivityTime'", TextView.class);
    target.itemHomeActivityContent = Utils.findRequiredViewAsType(source, R.id.item_home_activity_content, "field 'itemHomeActivityContent'", TextView.class);
    // bottomLine is looked up as a plain View, so only its presence is checked, not its class.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.AcitivityViewHolder target = this.target;
    // A second call to unbind fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeActivityImage = null;
    target.itemHomeActivityTitle = null;
    target.itemHomeActivityTag = null;
    target.itemHomeActivityTime = null;
    target.itemHomeActivityContent = null;
    target.bottomLine = null;
  }
}
