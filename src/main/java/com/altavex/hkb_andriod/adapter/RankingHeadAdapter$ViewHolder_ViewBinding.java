/*
 * Finds sixteen views of the head holder used by RankingHeadAdapter inside a root view and stores
 * them in its fields. Unbind nulls all of them and works only once, throwing IllegalStateException
 * if called again. Besides the image, badge image, name and amount views of the three slots, it
 * binds the three slot containers and an outer LinearLayout, so the layout must hold all sixteen
 * ids.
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

public class RankingHeadAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. Unbind sets this to null, which marks the binding as cleared.
   */
  private RankingHeadAdapter.ViewHolder target;

  @UiThread
  public RankingHeadAdapter$ViewHolder_ViewBinding(RankingHeadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup fail with an exception that
    // quotes the field description.
    target.rankingTwoImage = Utils.findRequiredViewAsType(source, R.id.ranking_two_image, "field 'rankingTwoImage'", ImageView.class);
    target.rankingTwo = Utils.findRequiredViewAsType(source, R.id.ranking_two, "field 'rankingTwo'", ImageView.class);
    target.rankingTwoName = Utils.findRequiredViewAsType(source, R.id.ranking_two_name, "field 'rankingTwoName'", TextView.class);
    target.rankingTwoMoney = Utils.findRequiredViewAsType(source, R.id.ranking_two_money, "field 'rankingTwoMoney'", TextView.class);
    target.rankingOneImage = Utils.findRequiredViewAsType(source, R.id.ranking_one_image, "field 'rankingOneImage'", ImageView.class);
    target.rankingOne = Utils.findRequiredViewAsType(source, R.id.ranking_one, "field 'rankingOne'", ImageView.class);
    target.rankingOneName = Utils.findRequiredViewAsType(source, R.id.ranking_one_name, "field 'rankingOneName'", TextView.class);
    target.rankingOneMoney = Utils.findRequiredViewAsType(source, R.id.ranking_one_money, "field 'rankingOneMoney'", TextView.class);
    target.rankingThreeImage = Utils.findRequiredViewAsType(source, R.id.ranking_three_image, "field 'rankingThreeImage'", ImageView.class);
    target.rankingThree = Utils.findRequiredViewAsType(source, R.id.ranking_three, "field 'rankingThree'", ImageView.class);
    target.rankingThreeName = Utils.findRequiredViewAsType(source, R.id.ranking_three_name, "field 'rankingThreeName'", TextView.class);
    target.rankingThreeMoney = Utils.findRequiredViewAsType(source, R.id.ranking_three_money, "field 'rankingThreeMoney'", TextView.class);
    // Field names differ from the ids here: one_layout, two_layout and three_layout take one_rel,
    // two_rel and three_rel, and head_layout takes rank_linearlayout. The description string names
    // the field, not the id.
    target.one_layout = Utils.findRequiredViewAsType(source, R.id.one_rel, "field 'one_layout'", LinearLayout.class);
    target.two_layout = Utils.findRequiredViewAsType(source, R.id.two_rel, "field 'two_layout'", LinearLayout.class);
    target.three_layout = Utils.findRequiredViewAsType(source, R.id.three_rel, "field 'three_layout'", LinearLayout.class);
    target.head_layout = Utils.findRequiredViewAsType(source, R.id.rank_linearlayout, "field 'head_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingHeadAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so both lists must stay in step when a
    // view is added or removed.
    target.rankingTwoImage = null;
    target.rankingTwo = null;
    target.rankingTwoName = null;
    target.rankingTwoMoney = null;
    target.rankingOneImage = null;
    target.rankingOne = null;
    target.rankingOneName = null;
    target.rankingOneMoney = null;
    target.rankingThreeImage = null;
    target.rankingThree = null;
    target.rankingThreeName = null;
    target.rankingThreeMoney = null;
    target.one_layout = null;
    target.two_layout = null;
    target.three_layout = null;
    target.head_layout = null;
  }
}
