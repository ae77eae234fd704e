/*
 * Attaches the six views of a MyOrganizeAdapter StudyHolder to its fields by resource id, and
 * clears them on unbind. The constructor sets the tag image, four text views and the bottom line
 * view from the row. unbind nulls each of them once and throws on a second call.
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

public class MyOrganizeAdapter$StudyHolder_ViewBinding implements Unbinder {
  private MyOrganizeAdapter.StudyHolder target;

  @UiThread
  public MyOrganizeAdapter$StudyHolder_ViewBinding(MyOrganizeAdapter.StudyHolder target,
      View source) {
    this.target = target;

    // The image must be a SimpleTagImageView, because MyOrganizeAdapter sets its tag text and tag
    // color.
    target.itemHomeActivityImage = Utils.findRequiredViewAsType(source, R.id.item_home_activity_image, "field 'itemHomeActivityImage'", SimpleTagImageView.class);
    target.itemHomeActivityTitle = Utils.findRequiredViewAsType(source, R.id.item_home_activity_title, "field 'itemHomeActivityTitle'", TextView.class);
    target.itemHomeActivityTag = Utils.findRequiredViewAsType(source, R.id.item_home_activity_tag, "field 'itemHomeActivityTag'", TextView.class);
    target.itemHomeActivityTime = Utils.findRequiredViewAsType(source, R.id.item_home_activity_time, "field 'itemHomeActivityTime'", TextView.class);
    target.itemHomeActivityContent = Utils.findRequiredViewAsType(source, R.id.item_home_activity_content, "field 'itemHomeActivityContent'", TextView.class);
    // Looked up without a type check, so any View class at bottom_line is accepted, but the id
    // must still exist.
    target.view = Utils.findRequiredView(source, R.id.bottom_line, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrganizeAdapter.StudyHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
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
