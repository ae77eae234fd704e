/*
 * Finds the SDK WebView in the detail list's first item and assigns it to a WebViewHolder. unbind
 * clears it and may run only once.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;
import com.tencent.smtt.sdk.WebView;

public class RepositoryDetailAdapter$WebViewHolder_ViewBinding implements Unbinder {
  private RepositoryDetailAdapter.WebViewHolder target;

  @UiThread
  public RepositoryDetailAdapter$WebViewHolder_ViewBinding(RepositoryDetailAdapter.WebViewHolder target,
      View source) {
    this.target = target;

    // The lookup throws if the layout lacks this id or the view found is not the SDK WebView type.
    target.itemCourseWebview = Utils.findRequiredViewAsType(source, R.id.item_course_webview, "field 'itemCourseWebview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepositoryDetailAdapter.WebViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCourseWebview = null;
  }
}
