/*
 * Binds four views of InformationActivity into its fields: a toolbar, a bottom line, a list and an
 * avatar image. unbind clears all four and may run only once.
 */
package com.altavex.hkb_andriod.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;

public class InformationActivity_ViewBinding implements Unbinder {
  private InformationActivity target;

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InformationActivity_ViewBinding(InformationActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // toolbarBottomLine uses findRequiredView, which only requires the id to exist and keeps the
    // plain View type, unlike the typed lookups around it.
    target.toolbarBottomLine = Utils.findRequiredView(source, R.id.toolbar_bottom_line, "field 'toolbarBottomLine'");
    target.infoRecyclerView = Utils.findRequiredViewAsType(source, R.id.info_recycler_view, "field 'infoRecyclerView'", XRecyclerView.class);
    target.informationAvatarImage = Utils.findRequiredViewAsType(source, R.id.information_avatarImage, "field 'informationAvatarImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InformationActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views while the activity object
    // itself may still exist.
    target.toolbar = null;
    target.toolbarBottomLine = null;
    target.infoRecyclerView = null;
    target.informationAvatarImage = null;
  }
}
