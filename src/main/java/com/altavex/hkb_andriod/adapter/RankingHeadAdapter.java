/*
 * Fills a single ranking head item, using the item_rankhead layout, with the names and amounts of
 * up to three entries from its own list. The SimpleRecAdapter base takes the layout from
 * getLayoutId and the holder from newViewHolder. onBindViewHolder then casts the holder back and
 * decides which of the three slots to show from the list size alone. Avatar images are not loaded
 * here; only text and slot visibility are set.
 */
package com.altavex.hkb_andriod.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.model.RankModel;

import java.util.List;

public class RankingHeadAdapter extends SimpleRecAdapter<RankModel.DataBean.RanksBean, RecyclerView.ViewHolder> {

    /**
     * The constructor stores the given list object itself, and every size check and index in
     * onBindViewHolder reads this field.
     */
    private List<RankModel.DataBean.RanksBean> data;

    public RankingHeadAdapter(Context context,List<RankModel.DataBean.RanksBean> data) {
      super(context);
        this.data = data;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        // onBindViewHolder casts every holder to this ViewHolder type, so holders must come from
        // here.
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        // Same head layout that RankingAdapter inflates. The ViewHolder binds its ids, including
        // rank_linearlayout.
        return R.layout.item_rankhead;
    }

    /**
     * Only sizes 1, 2 and 3 change anything. With an empty list or more than three entries, the
     * holder keeps whatever an earlier bind left. A single entry is read at position; with two or
     * three, each slot shows its own: data.get(0), data.get(1), data.get(2).
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewholder=(ViewHolder) holder;
        if (data.size()==1){
            viewholder.one_layout.setVisibility(View.VISIBLE);
            // Hidden with INVISIBLE rather than GONE, so the hidden slots still take their space
            // in the layout.
            viewholder.two_layout.setVisibility(View.INVISIBLE);
            viewholder.three_layout.setVisibility(View.INVISIBLE);
            // With one entry, position must be 0 here, or get throws IndexOutOfBoundsException.
            viewholder.rankingOneName.setText(data.get(position).getName());
            viewholder.rankingOneMoney.setText(data.get(position).getRedCoin());
        }else if (data.size()==2){
            // Two entries: slots one and two are shown and filled, and slot three is hidden.
            viewholder.one_layout.setVisibility(View.VISIBLE);
            viewholder.two_layout.setVisibility(View.VISIBLE);
            viewholder.three_layout.setVisibility(View.INVISIBLE);
            viewholder.rankingOneName.setText(data.get(0).getName());
            viewholder.rankingOneMoney.setText(data.get(0).getRedCoin());
            viewholder.rankingTwoName.setText(data.get(1).getName());
            viewholder.rankingTwoMoney.setText(data.get(1).getRedCoin());
        }else if (data.size()==3){
            viewholder.one_layout.setVisibility(View.VISIBLE);
            viewholder.two_layout.setVisibility(View.VISIBLE);
            viewholder.three_layout.setVisibility(View.VISIBLE);
            viewholder.rankingOneName.setText(data.get(0).getName());
            viewholder.rankingOneMoney.setText(data.get(0).getRedCoin());
            viewholder.rankingTwoName.setText(data.get(1).getName());
            viewholder.rankingTwoMoney.setText(data.get(1).getRedCoin());
            viewholder.rankingThreeName.setText(data.get(2).getName());
            viewholder.rankingThreeMoney.setText(data.get(2).getRedCoin());
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ranking_two_image)
        ImageView rankingTwoImage;
        @BindView(R.id.ranking_two)
        ImageView rankingTwo;
        @BindView(R.id.ranking_two_name)
        TextView rankingTwoName;
        @BindView(R.id.ranking_two_money)
        TextView rankingTwoMoney;
        @BindView(R.id.ranking_one_image)
        ImageView rankingOneImage;
        @BindView(R.id.ranking_one)
        ImageView rankingOne;
        @BindView(R.id.ranking_one_name)
        TextView rankingOneName;
        @BindView(R.id.ranking_one_money)
        TextView rankingOneMoney;
        @BindView(R.id.ranking_three_image)
        ImageView rankingThreeImage;
        @BindView(R.id.ranking_three)
        ImageView rankingThree;
        @BindView(R.id.ranking_three_name)
        TextView rankingThreeName;
        @BindView(R.id.ranking_three_money)
        TextView rankingThreeMoney;
        @BindView(R.id.one_rel)
        LinearLayout one_layout;
        @BindView(R.id.two_rel)
        LinearLayout two_layout;
        @BindView(R.id.three_rel)
        LinearLayout three_layout;
        @BindView(R.id.rank_linearlayout)
        LinearLayout head_layout;


        public ViewHolder(View itemView) {
            super(itemView);
            // Binding here sets every field before onBindViewHolder first reads it.
            KnifeKit.bind(this,itemView);
        }
    }

}
