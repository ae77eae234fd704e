package com.altavex.hkb_andriod.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.altavex.hkb_andriod.R;

/**
 * Looks up AliVideoListActivity's toolbar, toolbar bottom line and recycler content layout by id
 * and writes them into its fields; unbind clears them.
 */
public class AliVideoListActivity_ViewBinding implements Unbinder {
  private AliVideoListActivity target;

  @UiThread
  public AliVideoListActivity_ViewBinding(AliVideoListActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AliVideoListActivity_ViewBinding(AliVideoListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The bottom line is only required to exist, with no type check, so any view type fits.
    target.toolbarBottomLine = Utils.findRequiredView(source, R.id.toolbar_bottom_line, "field 'toolbarBottomLine'");
    // The quoted text names the field in the error raised when newslist_xrecycler is missing or of
    // another type.
    target.xRecyclerContentLayout = Utils.findRequiredViewAsType(source, R.id.newslist_xrecycler, "field 'xRecyclerContentLayout'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AliVideoListActivity target = this.target;
    // unbind works once: target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarBottomLine = null;
    target.xRecyclerContentLayout = null;
  }
}
