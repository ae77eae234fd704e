/*
 * Finds the four views of a ranking row (rank number, avatar image, name text and amount text)
 * inside a root view and stores them in the row holder's fields. Unbind nulls them and may run
 * only once; a second call throws IllegalStateException.
 */
package com.altavex.hkb_andriod.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altavex.hkb_andriod.R;

public class RankingAdapter$rankItemViewHolder_ViewBinding implements Unbinder {
  private RankingAdapter.rankItemViewHolder target;

  @UiThread
  public RankingAdapter$rankItemViewHolder_ViewBinding(RankingAdapter.rankItemViewHolder target,
      View source) {
    this.target = target;

    // A lookup fails with an exception naming the field when the id is absent from the row layout
    // or the view has another class.
    target.rank = Utils.findRequiredViewAsType(source, R.id.item_ranking_order, "field 'rank'", TextView.class);
    target.rankImage = Utils.findRequiredViewAsType(source, R.id.item_ranking_image, "field 'rankImage'", ImageView.class);
    target.rankName = Utils.findRequiredViewAsType(source, R.id.item_ranking_name, "field 'rankName'", TextView.class);
    target.rankMoney = Utils.findRequiredViewAsType(source, R.id.item_ranking_redcoin, "field 'rankMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingAdapter.rankItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder first makes any later unbind throw at the check above.
    this.target = null;

    target.rank = null;
    target.rankImage = null;
    target.rankName = null;
    target.rankMoney = null;
  }
}
