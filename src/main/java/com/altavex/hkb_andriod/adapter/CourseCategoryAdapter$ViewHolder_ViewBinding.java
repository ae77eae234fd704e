/*
 * Fills the title and content text views of CourseCategoryAdapter.ViewHolder by id from a row
 * view, and nulls them on unbind. Both lookups are required, so a layout missing either id fails
 * when the holder is created. unbind nulls target first and throws if called a second time.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class CourseCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseCategoryAdapter.ViewHolder target;

  @UiThread
  public CourseCategoryAdapter$ViewHolder_ViewBinding(CourseCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.item_course_more_tv, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.item_course_more_content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseCategoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
  }
}
