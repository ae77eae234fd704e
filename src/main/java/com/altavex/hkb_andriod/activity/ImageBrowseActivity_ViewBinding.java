package com.altavex.hkb_andriod.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

/**
 * Looks up ImageBrowseActivity's pager and hint views by id and writes them into its fields;
 * unbind clears them.
 */
public class ImageBrowseActivity_ViewBinding implements Unbinder {
  private ImageBrowseActivity target;

  @UiThread
  public ImageBrowseActivity_ViewBinding(ImageBrowseActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageBrowseActivity_ViewBinding(ImageBrowseActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing or is not a
    // ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.imageBrowseViewpager, "field 'viewPager'", ViewPager.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.imageBrowseHint, "field 'hintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageBrowseActivity target = this.target;
    // unbind works once: target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.hintTv = null;
  }
}
