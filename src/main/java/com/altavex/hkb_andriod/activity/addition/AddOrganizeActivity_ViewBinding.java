/*
 * Looks up AddOrganizeActivity's tree ListView and CoordinatorLayout container by id and writes
 * them into its fields; unbind clears them.
 */
package com.altavex.hkb_andriod.activity.addition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class AddOrganizeActivity_ViewBinding implements Unbinder {
  private AddOrganizeActivity target;

  @UiThread
  public AddOrganizeActivity_ViewBinding(AddOrganizeActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrganizeActivity_ViewBinding(AddOrganizeActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing or is not a
    // ListView.
    target.treeLv = Utils.findRequiredViewAsType(source, R.id.listview_tree, "field 'treeLv'", ListView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrganizeActivity target = this.target;
    // unbind works once: target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.treeLv = null;
    target.container = null;
  }
}
