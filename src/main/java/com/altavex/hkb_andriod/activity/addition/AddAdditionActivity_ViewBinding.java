/*
 * Connects the views of an AddAdditionActivity layout to that activity's fields and later detaches
 * them. The one-argument constructor passes the activity window's decor view as the search root to
 * the two-argument constructor. That constructor looks up each id under the root, checks the
 * view's type and assigns the field. unbind reverses this and may run only once per binding
 * object.
 */
package com.altavex.hkb_andriod.activity.addition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class AddAdditionActivity_ViewBinding implements Unbinder {
  private AddAdditionActivity target;

  @UiThread
  public AddAdditionActivity_ViewBinding(AddAdditionActivity target) {
    // The decor view holds the whole window content, so the activity's content view must already
    // be set when this runs, or the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAdditionActivity_ViewBinding(AddAdditionActivity target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing under source or its view is not of the given
    // class, ButterKnife throws an exception whose message includes the quoted field description.
    target.tv_organize = Utils.findRequiredViewAsType(source, R.id.addevent_organize, "field 'tv_organize'", TextView.class);
    target.tv_assort = Utils.findRequiredViewAsType(source, R.id.addevent_assort, "field 'tv_assort'", TextView.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.addevent_startime, "field 'tv_starttime'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.addevent_endtime, "field 'tv_endtime'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.addevent_pic, "field 'img'", ImageView.class);
    target.edit_title = Utils.findRequiredViewAsType(source, R.id.addevent_title, "field 'edit_title'", EditText.class);
    target.edit_address = Utils.findRequiredViewAsType(source, R.id.addevent_address, "field 'edit_address'", EditText.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.addevent_content, "field 'edit_content'", EditText.class);
    target.submitlayout = Utils.findRequiredViewAsType(source, R.id.addevent_submitlayout, "field 'submitlayout'", RelativeLayout.class);
    target.canclelayout = Utils.findRequiredViewAsType(source, R.id.addevent_canclelayout, "field 'canclelayout'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.addevent_container, "field 'container'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAdditionActivity target = this.target;
    // A second unbind call ends here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views, so none of them stays
    // reachable through these fields after unbinding.
    target.tv_organize = null;
    target.tv_assort = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
    target.img = null;
    target.edit_title = null;
    target.edit_address = null;
    target.edit_content = null;
    target.submitlayout = null;
    target.canclelayout = null;
    target.container = null;
    target.toolbar = null;
  }
}
