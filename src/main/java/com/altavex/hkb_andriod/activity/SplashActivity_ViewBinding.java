/*
 * Looks up SplashActivity's image, text, skip container and countdown text views by id and writes
 * them into its fields; unbind clears them.
 */
package com.altavex.hkb_andriod.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup checks that the view exists and has the stated type; the quoted text names the
    // field in the error raised if not.
    target.img = Utils.findRequiredViewAsType(source, R.id.splash_img, "field 'img'", ImageView.class);
    target.tv_do = Utils.findRequiredViewAsType(source, R.id.splash_do, "field 'tv_do'", TextView.class);
    target.jump = Utils.findRequiredViewAsType(source, R.id.splash_jump, "field 'jump'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.splash_time, "field 'tv_time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // unbind works once: target is nulled here, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.tv_do = null;
    target.jump = null;
    target.tv_time = null;
  }
}
