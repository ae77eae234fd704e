/*
 * Looks up the three LinearLayout rows of a SetupAdapter.MyMenuViewHolder inside the item view and
 * stores them in the holder's fields. unbind later clears those fields again. The constructor must
 * run before unbind, and unbind may run only once per instance.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class SetupAdapter$MyMenuViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null so that a second unbind call can be detected.
   */
  private SetupAdapter.MyMenuViewHolder target;

  @UiThread
  public SetupAdapter$MyMenuViewHolder_ViewBinding(SetupAdapter.MyMenuViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not a
    // LinearLayout, instead of leaving the field null.
    target.setupMima = Utils.findRequiredViewAsType(source, R.id.setup_mima, "field 'setupMima'", LinearLayout.class);
    target.setupGuanyu = Utils.findRequiredViewAsType(source, R.id.setup_guanyu, "field 'setupGuanyu'", LinearLayout.class);
    target.setupTuichu = Utils.findRequiredViewAsType(source, R.id.setup_tuichu, "field 'setupTuichu'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetupAdapter.MyMenuViewHolder target = this.target;
    // A second call finds null here and throws, so unbinding twice is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setupMima = null;
    target.setupGuanyu = null;
    target.setupTuichu = null;
  }
}
