/*
 * Looks up the toolbar and the repository_read_recycler list in a RepositoryReadActivity's view
 * tree, stores them in the activity's fields, and clears them again on unbind. Every lookup is
 * required, so the binding must be built after the activity's content view is set, and each
 * binding can be unbound only once.
 */
package com.altavex.hkb_andriod.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;

public class RepositoryReadActivity_ViewBinding implements Unbinder {
  private RepositoryReadActivity target;

  @UiThread
  public RepositoryReadActivity_ViewBinding(RepositoryReadActivity target) {
    // With no explicit root, the window's decor view is searched, so the whole activity layout is
    // covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepositoryReadActivity_ViewBinding(RepositoryReadActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.repository_read_recycler, "field 'recyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepositoryReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
