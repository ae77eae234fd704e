/*
 * Binds the question title and the nested XRecyclerView of ExamCheckAdapter.ViewHolder by id from
 * a row view, and nulls them on unbind. The nested list is looked up as an XRecyclerView so the
 * adapter can call its verticalLayoutManager helper. Both lookups are required, and unbind throws
 * if called twice.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;

public class ExamCheckAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamCheckAdapter.ViewHolder target;

  @UiThread
  public ExamCheckAdapter$ViewHolder_ViewBinding(ExamCheckAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemExamTitle = Utils.findRequiredViewAsType(source, R.id.item_exam_title, "field 'itemExamTitle'", TextView.class);
    target.itemExamRecyclerview = Utils.findRequiredViewAsType(source, R.id.item_exam_recyclerview, "field 'itemExamRecyclerview'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamCheckAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemExamTitle = null;
    target.itemExamRecyclerview = null;
  }
}
