package com.altavex.hkb_andriod.activity.addition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.altavex.hkb_andriod.R;

/**
 * Looks up SignPeopleActivity's recycler content layout and toolbar by id and writes them into its
 * fields; unbind clears them.
 */
public class SignPeopleActivity_ViewBinding implements Unbinder {
  private SignPeopleActivity target;

  @UiThread
  public SignPeopleActivity_ViewBinding(SignPeopleActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignPeopleActivity_ViewBinding(SignPeopleActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when comen_xrecyclerview is missing or
    // not an XRecyclerContentLayout.
    target.xRecyclerContentLayout = Utils.findRequiredViewAsType(source, R.id.comen_xrecyclerview, "field 'xRecyclerContentLayout'", XRecyclerContentLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignPeopleActivity target = this.target;
    // unbind works once: target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerContentLayout = null;
    target.toolbar = null;
  }
}
