/*
 * Attaches the icon, text and layout views of a MyAdapter row holder to its fields by resource id,
 * and clears them on unbind. The constructor fills tubiao, text and layout. unbind nulls them and
 * can run only once.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class MyAdapter$MyMenuViewHolder_ViewBinding implements Unbinder {
  private MyAdapter.MyMenuViewHolder target;

  @UiThread
  public MyAdapter$MyMenuViewHolder_ViewBinding(MyAdapter.MyMenuViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class.
    target.tubiao = Utils.findRequiredViewAsType(source, R.id.item_mytubiao, "field 'tubiao'", ImageView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.item_mytext, "field 'text'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.item_mylayout, "field 'layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAdapter.MyMenuViewHolder target = this.target;
    // A repeated unbind throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tubiao = null;
    target.text = null;
    target.layout = null;
  }
}
