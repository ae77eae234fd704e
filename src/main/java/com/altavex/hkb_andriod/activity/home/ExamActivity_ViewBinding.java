/*
 * Looks up nine views of an ExamActivity by id, casts each to its field's class and stores it in
 * the activity; unbind nulls the same nine fields. The target reference is the only state, and it
 * also marks whether the binding is still live.
 */
package com.altavex.hkb_andriod.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.view.ShowLoadingView;

public class ExamActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value means the bindings were already cleared.
   */
  private ExamActivity target;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window are
   * found; the content view must already be set.
   */
  @UiThread
  public ExamActivity_ViewBinding(ExamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExamActivity_ViewBinding(ExamActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The exam list is typed as the content layout wrapper, while the nav list below is a bare
    // XRecyclerView; each field's type must match its class or the lookup throws.
    target.examRecycler = Utils.findRequiredViewAsType(source, R.id.exam_recycler, "field 'examRecycler'", XRecyclerContentLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.examSelectLayout = Utils.findRequiredViewAsType(source, R.id.exam_select_layout, "field 'examSelectLayout'", RelativeLayout.class);
    target.examNavRectckerview = Utils.findRequiredViewAsType(source, R.id.exam_nav_rectckerview, "field 'examNavRectckerview'", XRecyclerView.class);
    target.examSubmitButton = Utils.findRequiredViewAsType(source, R.id.exam_submit_button, "field 'examSubmitButton'", Button.class);
    target.examSelectButton = Utils.findRequiredViewAsType(source, R.id.exam_select_button, "field 'examSelectButton'", Button.class);
    target.examSelectLayoutTop = Utils.findRequiredViewAsType(source, R.id.exam_select_layout_top, "field 'examSelectLayoutTop'", RelativeLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.exam_loadingview, "field 'loadingView'", ShowLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamActivity target = this.target;
    // Reading and clearing target before nulling the fields makes a second unbind throw instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.examRecycler = null;
    target.drawerLayout = null;
    target.examSelectLayout = null;
    target.examNavRectckerview = null;
    target.examSubmitButton = null;
    target.examSelectButton = null;
    target.examSelectLayoutTop = null;
    target.loadingView = null;
  }
}
