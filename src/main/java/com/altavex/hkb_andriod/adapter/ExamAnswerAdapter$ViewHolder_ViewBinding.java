/*
 * Binds the letter badge and answer text views of ExamAnswerAdapter.ViewHolder by id from a row
 * view, and nulls them on unbind. Each lookup is required and throws, naming the field, if its id
 * is missing. unbind clears target before the fields, so a second call throws.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class ExamAnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamAnswerAdapter.ViewHolder target;

  @UiThread
  public ExamAnswerAdapter$ViewHolder_ViewBinding(ExamAnswerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemExamAnswerId = Utils.findRequiredViewAsType(source, R.id.item_exam_answer_id, "field 'itemExamAnswerId'", TextView.class);
    target.itemExamAnswer = Utils.findRequiredViewAsType(source, R.id.item_exam_answer, "field 'itemExamAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAnswerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemExamAnswerId = null;
    target.itemExamAnswer = null;
  }
}
