/*
 * Looks up AddEventActivity's CoordinatorLayout container and tree ListView by id and writes them
 * into its fields; unbind clears them.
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

public class AddEventActivity_ViewBinding implements Unbinder {
  private AddEventActivity target;

  @UiThread
  public AddEventActivity_ViewBinding(AddEventActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddEventActivity_ViewBinding(AddEventActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing or of another
    // type.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CoordinatorLayout.class);
    target.treeLv = Utils.findRequiredViewAsType(source, R.id.listview_tree, "field 'treeLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddEventActivity target = this.target;
    // unbind works once: target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.treeLv = null;
  }
}
