/*
 * Connects the six views of the home activity row layout to an organization-list holder. Five are
 * looked up by id and checked against their exact widget types, and the bottom line is taken as a
 * plain view. unbind first drops the stored target, then nulls all six fields, so later reads of
 * those fields see null and a second unbind throws.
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

public class OrgnizeListAdapter$OrgnizeViewHolder_ViewBinding implements Unbinder {
  private OrgnizeListAdapter.OrgnizeViewHolder target;

  @UiThread
  public OrgnizeListAdapter$OrgnizeViewHolder_ViewBinding(OrgnizeListAdapter.OrgnizeViewHolder target,
      View source) {
    this.target = target;

    // The view at this id must be a SimpleTagImageView, or the typed lookup fails.
    target.itemHomeActivityImage = Utils.findRequiredViewAsType(source, R.id.item_home_activity_image, "field 'itemHomeActivityImage'", SimpleTagImageView.class);
    target.itemHomeActivityTitle = Utils.findRequiredViewAsType(source, R.id.item_home_activity_title, "field 'itemHomeActivityTitle'", TextView.class);
    target.itemHomeActivityTag = Utils.findRequiredViewAsType(source, R.id.item_home_activity_tag, "field 'itemHomeActivityTag'", TextView.class);
    target.itemHomeActivityTime = Utils.findRequiredViewAsType(source, R.id.item_home_activity_time, "field 'itemHomeActivityTime'", TextView.class);
    target.itemHomeActivityContent = Utils.findRequiredViewAsType(source, R.id.item_home_activity_content, "field 'itemHomeActivityContent'", TextView.class);
    // Here there is no type check, because the field is a plain View.
    target.view = Utils.findRequiredView(source, R.id.bottom_line, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgnizeListAdapter.OrgnizeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHomeActivityImage = null;
    target.itemHomeActivityTitle = null;
    target.itemHomeActivityTag = null;
    target.itemHomeActivityTime = null;
    target.itemHomeActivityContent = null;
    target.view = null;
  }
}
