/*
 * Binds the tvMsg field of a StateView to its TextView and clears it again, following
 * ButterKnife's Unbinder contract.
 */
package com.altavex.hkb_andriod.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class StateView_ViewBinding implements Unbinder {
  private StateView target;

  @UiThread
  public StateView_ViewBinding(StateView target) {
    // Uses the target itself as the root in which to search for the view.
    this(target, target);
  }

  @UiThread
  public StateView_ViewBinding(StateView target, View source) {
    this.target = target;

    // Throws if no TextView with id net_error_tv is found under source; the quoted field name
    // appears in that error.
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.net_error_tv, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StateView target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
  }
}
