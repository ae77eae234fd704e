package com.altavex.hkb_andriod.activity.addition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

/**
 * Looks up AdditionDetailActivity's toolbar, image, text views and sign button by id and writes
 * them into its fields; unbind clears every one of them.
 */
public class AdditionDetailActivity_ViewBinding implements Unbinder {
  private AdditionDetailActivity target;

  @UiThread
  public AdditionDetailActivity_ViewBinding(AdditionDetailActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdditionDetailActivity_ViewBinding(AdditionDetailActivity target, View source) {
    this.target = target;

    // Each lookup checks that the view exists and has the stated type, and fails at binding time,
    // not at first use; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.additiondetail_img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.additiondetail_title, "field 'title'", TextView.class);
    target.branch = Utils.findRequiredViewAsType(source, R.id.additiondetail_branch, "field 'branch'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.additiondetail_time, "field 'time'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.additiondetail_address, "field 'address'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.additiondetail_content, "field 'content'", TextView.class);
    target.signpeople = Utils.findRequiredViewAsType(source, R.id.additiondetail_signpeople, "field 'signpeople'", TextView.class);
    // The sign button is bound as a Button, so a layout that puts another view type under
    // additiondetail_sign fails here.
    target.sign = Utils.findRequiredViewAsType(source, R.id.additiondetail_sign, "field 'sign'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdditionDetailActivity target = this.target;
    // unbind works once: target is nulled here, so a second call throws instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.toolbar = null;
    target.img = null;
    target.title = null;
    target.branch = null;
    target.time = null;
    target.address = null;
    target.content = null;
    target.signpeople = null;
    target.sign = null;
  }
}
