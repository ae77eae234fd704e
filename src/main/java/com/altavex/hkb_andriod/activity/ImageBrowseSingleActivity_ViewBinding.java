/*
 * Finds the single-image activity's pager and hint label by their ids and assigns them to its
 * fields. unbind assigns null to those fields again. The one-argument constructor uses the
 * activity window's decor view as the search root.
 */
package com.altavex.hkb_andriod.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class ImageBrowseSingleActivity_ViewBinding implements Unbinder {
  private ImageBrowseSingleActivity target;

  @UiThread
  public ImageBrowseSingleActivity_ViewBinding(ImageBrowseSingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageBrowseSingleActivity_ViewBinding(ImageBrowseSingleActivity target, View source) {
    this.target = target;

    // The field name in quotes is what the thrown error reports if the id is missing or the view
    // has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.imageBrowsesingleViewpager, "field 'viewPager'", ViewPager.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.imageBrowsesingleHint, "field 'hintTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageBrowseSingleActivity target = this.target;
    // unbind works only once: it clears target first, so a second call reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.hintTv = null;
  }
}
