/*
 * Connects the number cell of an answer-card row to its ViewHolder field, and clears it on unbind,
 * which may run only once.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class ExamSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamSelectAdapter.ViewHolder target;

  @UiThread
  public ExamSelectAdapter$ViewHolder_ViewBinding(ExamSelectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the row lacks this id.
    target.itemSelectButton = Utils.findRequiredViewAsType(source, R.id.item_select_button, "field 'itemSelectButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSelectButton = null;
  }
}
