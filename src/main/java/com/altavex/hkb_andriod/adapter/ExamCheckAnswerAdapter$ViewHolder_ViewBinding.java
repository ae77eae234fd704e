/*
 * Binds the letter badge and answer text views of ExamCheckAnswerAdapter.ViewHolder by id from a
 * row view, and nulls them on unbind. It uses the same ids as the ExamAnswerAdapter binding, since
 * both adapters inflate item_exam_answer. A missing id fails when the holder is created, and a
 * second unbind throws.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class ExamCheckAnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamCheckAnswerAdapter.ViewHolder target;

  @UiThread
  public ExamCheckAnswerAdapter$ViewHolder_ViewBinding(ExamCheckAnswerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemExamAnswerId = Utils.findRequiredViewAsType(source, R.id.item_exam_answer_id, "field 'itemExamAnswerId'", TextView.class);
    target.itemExamAnswer = Utils.findRequiredViewAsType(source, R.id.item_exam_answer, "field 'itemExamAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamCheckAnswerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemExamAnswerId = null;
    target.itemExamAnswer = null;
  }
}
