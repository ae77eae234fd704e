/*
 * Finds the fifteen views of the ranking head holder inside a root view, stores each one in the
 * matching holder field, and clears them all again on unbind. The constructor must run before
 * anything reads those fields. Unbind works only once: it nulls the stored holder first and then
 * every field, so a second call throws. Each of slots two, one and three is bound as an image, a
 * badge image, a name text, an amount text and its enclosing LinearLayout.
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

public class RankingAdapter$rankHeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. Unbind sets this to null, and that is how a repeated unbind is
   * detected.
   */
  private RankingAdapter.rankHeadViewHolder target;

  @UiThread
  public RankingAdapter$rankHeadViewHolder_ViewBinding(RankingAdapter.rankHeadViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the root or
    // the view is not of the given class, so the head layout must contain all fifteen ids.
    target.rankingTwoImage = Utils.findRequiredViewAsType(source, R.id.ranking_two_image, "field 'rankingTwoImage'", ImageView.class);
    target.rankingTwo = Utils.findRequiredViewAsType(source, R.id.ranking_two, "field 'rankingTwo'", ImageView.class);
    target.rankingTwoName = Utils.findRequiredViewAsType(source, R.id.ranking_two_name, "field 'rankingTwoName'", TextView.class);
    target.rankingTwoMoney = Utils.findRequiredViewAsType(source, R.id.ranking_two_money, "field 'rankingTwoMoney'", TextView.class);
    target.twoRel = Utils.findRequiredViewAsType(source, R.id.two_rel, "field 'twoRel'", LinearLayout.class);
    target.rankingOneImage = Utils.findRequiredViewAsType(source, R.id.ranking_one_image, "field 'rankingOneImage'", ImageView.class);
    target.rankingOne = Utils.findRequiredViewAsType(source, R.id.ranking_one, "field 'rankingOne'", ImageView.class);
    target.rankingOneName = Utils.findRequiredViewAsType(source, R.id.ranking_one_name, "field 'rankingOneName'", TextView.class);
    target.rankingOneMoney = Utils.findRequiredViewAsType(source, R.id.ranking_one_money, "field 'rankingOneMoney'", TextView.class);
    target.oneRel = Utils.findRequiredViewAsType(source, R.id.one_rel, "field 'oneRel'", LinearLayout.class);
    target.rankingThreeImage = Utils.findRequiredViewAsType(source, R.id.ranking_three_image, "field 'rankingThreeImage'", ImageView.class);
    target.rankingThree = Utils.findRequiredViewAsType(source, R.id.ranking_three, "field 'rankingThree'", ImageView.class);
    target.rankingThreeName = Utils.findRequiredViewAsType(source, R.id.ranking_three_name, "field 'rankingThreeName'", TextView.class);
    target.rankingThreeMoney = Utils.findRequiredViewAsType(source, R.id.ranking_three_money, "field 'rankingThreeMoney'", TextView.class);
    target.threeRel = Utils.findRequiredViewAsType(source, R.id.three_rel, "field 'threeRel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingAdapter.rankHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind stops at the null check above.
    this.target = null;

    // Nulling each field drops the holder's references to the views of the inflated layout.
    target.rankingTwoImage = null;
    target.rankingTwo = null;
    target.rankingTwoName = null;
    target.rankingTwoMoney = null;
    target.twoRel = null;
    target.rankingOneImage = null;
    target.rankingOne = null;
    target.rankingOneName = null;
    target.rankingOneMoney = null;
    target.oneRel = null;
    target.rankingThreeImage = null;
    target.rankingThree = null;
    target.rankingThreeName = null;
    target.rankingThreeMoney = null;
    target.threeRel = null;
  }
}
