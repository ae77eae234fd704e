/*
 * Shows a ranking as one RecyclerView list. Position 0 is a single head item that presents the
 * first three entries side by side, and each later position is a row for one entry from the fourth
 * on. getItemViewType picks the head or row type from the position, onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder fills it from the list field. Avatars are loaded
 * through Glide as circles, with a male or female fallback chosen by the entry's sex value.
 * addList and setList change that list and then refresh every item, so the count and all bindings
 * are recomputed from its new size.
 */
package com.altavex.hkb_andriod.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xrecyclerview.RecyclerAdapter;

import com.bumptech.glide.Glide;
import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.model.RankModel;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class RankingAdapter extends RecyclerAdapter<RankModel.DataBean.RanksBean,RecyclerView.ViewHolder> {
    /**
     * View type of position 0, the head item; TYPE_LIST is used for every other position.
     */
    public static final int TYPE_HEAD=0;
    public static final int TYPE_LIST=1;
    /**
     * Entries in rank order. Every count, index and visibility choice below reads this field.
     */
    private List<RankModel.DataBean.RanksBean> list;

    /**
     * Keeps the given list object itself, so a later addList also appends to the caller's list. A
     * null list fails with NullPointerException on the first getItemCount.
     */
    public RankingAdapter(Context context, List<RankModel.DataBean.RanksBean> data) {
      super(context);
        this.list = data;
    }

    /**
     * Appends in place, so the held list must be modifiable. The full refresh is needed because
     * adding entries can change both the head slots and the item count.
     */
    public void addList(List<RankModel.DataBean.RanksBean> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Swaps in a new list object; later addList calls append to this one, not to the list given at
     * construction.
     */
    public void setList(List<RankModel.DataBean.RanksBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }


    // The first three entries share the head item; the rest get one row each.
    @Override
    public int getItemCount() {
        // Example: 10 entries give 8 items, the head plus 7 rows for entries 3 to 9. With 2
        // entries the count is 2, so one row is created and then hidden by onBindViewHolder.
        return list.size()<=3?list.size():list.size()-2;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // viewType comes from getItemViewType, so only position 0 gets the head layout. Layouts
        // are inflated with attachToRoot false because the RecyclerView adds item views itself.
        if (viewType==TYPE_HEAD){
            View view= LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_rankhead,parent,false);
            viewHolder=new rankHeadViewHolder(view);
        }else {
            View view=LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_ranking,parent,false);
            viewHolder=new rankItemViewHolder(view);

        }
        return viewHolder;
    }

    /**
     * The head branch fills slots one to three from entries 0 to 2. Unused slots are set INVISIBLE
     * rather than GONE, so they keep their space and the filled slots stay in place; each branch
     * shows again the slots it fills, as the holder may have been bound to a shorter list.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof rankHeadViewHolder){
            rankHeadViewHolder headHolder= (rankHeadViewHolder) holder;
            if (list.size()==0){
                headHolder.oneRel.setVisibility(View.INVISIBLE);
                headHolder.twoRel.setVisibility(View.INVISIBLE);
                headHolder.threeRel.setVisibility(View.INVISIBLE);
                headHolder.rankingThreeName.setVisibility(View.INVISIBLE);
                headHolder.rankingThreeMoney.setVisibility(View.INVISIBLE);
                headHolder.rankingThreeImage.setVisibility(View.INVISIBLE);
                headHolder.rankingThree.setVisibility(View.INVISIBLE);
            }else if (list.size()==1){
                // One entry: slot one is filled from entry 0, slot two is hidden and each view of
                // slot three is hidden.
                headHolder.oneRel.setVisibility(View.VISIBLE);
                headHolder.twoRel.setVisibility(View.INVISIBLE);
                headHolder.rankingThreeName.setVisibility(View.INVISIBLE);
                headHolder.rankingThreeMoney.setVisibility(View.INVISIBLE);
                headHolder.rankingThreeImage.setVisibility(View.INVISIBLE);
                headHolder.rankingThree.setVisibility(View.INVISIBLE);
                headHolder.rankingOneName.setText(list.get(0).getName());
                headHolder.rankingOneMoney.setText(list.get(0).getRedCoin());
                // Sex "0" picks the male fallback image and any other value picks the female one.
                // The fallback appears when the image at getImageStr cannot be loaded, and the
                // loaded image is cropped to a circle.
                if (list.get(0).getSex().equals("0")){
                    Glide.with(context).load(list.get(0).getImageStr()).error(R.mipmap.male).
                            bitmapTransform(new CropCircleTransformation(context)).into(headHolder.rankingOneImage);
                }else {
                    Glide.with(context).load(list.get(0).getImageStr()).error(R.mipmap.female).
                            bitmapTransform(new CropCircleTransformation(context)).into(headHolder.rankingOneImage);
                }
            }else if(list.size()==2){
                // Two entries: slots one and two are filled from entries 0 and 1, and the views of
                // slot three stay hidden.
                headHolder.oneRel.setVisibility(View.VISIBLE);
                headHolder.twoRel.setVisibility(View.VISIBLE);
                headHolder.rankingThreeName.setVisibility(View.INVISIBLE);
                headHolder.rankingThreeMoney.setVisibility(View.INVISIBLE);
                headHolder.rankingThreeImage.setVisibility(View.INVISIBLE);
                headHolder.rankingThree.setVisibility(View.INVISIBLE);
                headHolder.rankingOneName.setText(list.get(0).getName());
                headHolder.rankingOneMoney.setText(list.get(0).getRedCoin());
                headHolder.rankingTwoName.setText(list.get(1).getName());
                headHolder.rankingTwoMoney.setText(list.get(1).getRedCoin());
                if (list.get(0).getSex().equals("0")){
                    Glide.with(context).load(list.get(0).getImageStr()).error(R.mipmap.male).
                            bitmapTransform(new CropCircleTransformation(context)).into(headHolder.rankingOneImage);
                }else {
                    Glide.with(context).load(list.get(0).getImageStr()).error(R.mipmap.female).
                            bitmapTransform(new CropCircleTransformation(context)).into(headHolder.rankingOneImage);
                }
                if (list.get(1).getSex().equals("0")){
                    Glide.with(context).load(list.get(1).getImageStr()).error(R.mipmap.male).
                            bitmapTransform(new CropCircleTransformation(context)).into(headHolder.rankingTwoImage);
                }else {
                    Glide.with(context).load(list.get(1).getImageStr()).error(R.mipmap.female).
                            bitmapTransform(new CropCircleTransformation(context)).into(headHolder.rankingTwoImage);
                }
            }else {
                // Three or more entries: all three slots are shown again and filled from entries
                // 0, 1 and 2; entries from index 3 on belong to the rows.
                headHolder.oneRel.setVisibility(View.VISIBLE);
                headHolder.twoRel.setVisibility(View.VISIBLE);
                headHolder.threeRel.setVisibility(View.VISIBLE);
                headHolder.rankingThreeName.setVisibility(View.VISIBLE);
                headHolder.rankingThreeMoney.setVisibility(View.VISIBLE);
                headHolder.rankingThreeImage.setVisibility(View.VISIBLE);
                headHolder.rankingThree.setVisibility(View.VISIBLE);
                headHolder.rankingOneName.setText(list.get(0).getName());
                headHolder.rankingOneMoney.setText(list.get(0).getRedCoin());
                headHolder.rankingTwoName.setText(list.get(1).getName());
                headHolder.rankingTwoMoney.setText(list.get(1).getRedCoin());
                headHolder.rankingThreeName.setText(list.get(2).getName());
                headHolder.rankingThreeMoney.setText(list.get(2).getRedCoin());
                if (list.get(0).getSex().equals("0")){
                    Glide.with(context).load(list.get(0).getImageStr()).error(R.mipmap.male).
                            bitmapTransform(new CropCircleTransformation(context)).into(headHolder.rankingOneImage);
                }else {
                    Glide.with(context).load(list.get(0).getImageStr()).error(R.mipmap.female).
                            bitmapTransform(new CropCircleTransformation(context)).into(headHolder.rankingOneImage);
                }
                if (list.get(1).getSex().equals("0")){
                    Glide.with(context).load(list.get(1).getImageStr()).error(R.mipmap.male).
                            bitmapTransform(new CropCircleTransformation(context)).into(headHolder.rankingTwoImage);
                }else {
                    Glide.with(context).load(list.get(1).getImageStr()).error(R.mipmap.female).
                            bitmapTransform(new CropCircleTransformation(context)).into(headHolder.rankingTwoImage);
                }
                if (list.get(2).getSex().equals("0")){
                    Glide.with(context).load(list.get(2).getImageStr()).error(R.mipmap.male).
                            bitmapTransform(new CropCircleTransformation(context)).into(headHolder.rankingThreeImage);
                }else {
                    Glide.with(context).load(list.get(2).getImageStr()).error(R.mipmap.female).
                            bitmapTransform(new CropCircleTransformation(context)).into(headHolder.rankingThreeImage);
                }
            }
        }else {

            // Rows sit at positions 1 and up. The cast holds because getItemViewType gives every
            // non-zero position the row type.
            rankItemViewHolder itemHolder= (rankItemViewHolder) holder;
            // With three or fewer entries, every row's entry is already in the head, so the row is
            // hidden with GONE and takes no space. It is set VISIBLE again here because a recycled
            // holder may have been hidden before.
            if (list.size()>3){
                itemHolder.itemView.setVisibility(View.VISIBLE);
                // Row at position p shows entry p+2 (ranks 4 and onward).
                if (list.get(position+2).getSex().equals("0")){
                    Glide.with(context).load(list.get(position+2).getImageStr()).error(R.mipmap.male).
                            bitmapTransform(new CropCircleTransformation(context)).into(itemHolder.rankImage);
                }else {
                    Glide.with(context).load(list.get(position+2).getImageStr()).error(R.mipmap.female).
                            bitmapTransform(new CropCircleTransformation(context)).into(itemHolder.rankImage);
                }
                itemHolder.rankName.setText(list.get(position+2).getName());
                itemHolder.rankMoney.setText(list.get(position+2).getRedCoin());
                // Example: position 1 shows entry 3 as rank "4", and position 2 shows entry 4 as
                // rank "5".
                itemHolder.rank.setText(String.valueOf(position+3));
            }else {
                itemHolder.itemView.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public int getItemViewType(int position) {
        // The +2 and +3 offsets in onBindViewHolder and the -2 in getItemCount all assume the head
        // sits at position 0.
        return position==0?TYPE_HEAD:TYPE_LIST;
    }


    public class rankHeadViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ranking_two_image)
        ImageView rankingTwoImage;
        @BindView(R.id.ranking_two)
        ImageView rankingTwo;
        @BindView(R.id.ranking_two_name)
        TextView rankingTwoName;
        @BindView(R.id.ranking_two_money)
        TextView rankingTwoMoney;
        @BindView(R.id.two_rel)
        LinearLayout twoRel;

        @BindView(R.id.ranking_one_image)
        ImageView rankingOneImage;
        @BindView(R.id.ranking_one)
        ImageView rankingOne;
        @BindView(R.id.ranking_one_name)
        TextView rankingOneName;
        @BindView(R.id.ranking_one_money)
        TextView rankingOneMoney;
        @BindView(R.id.one_rel)
        LinearLayout oneRel;

        @BindView(R.id.ranking_three_image)
        ImageView rankingThreeImage;
        @BindView(R.id.ranking_three)
        ImageView rankingThree;
        @BindView(R.id.ranking_three_name)
        TextView rankingThreeName;
        @BindView(R.id.ranking_three_money)
        TextView rankingThreeMoney;
        @BindView(R.id.three_rel)
        LinearLayout threeRel;

        public rankHeadViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor sets every field before onBindViewHolder first reads it.
            KnifeKit.bind(this,itemView);
        }
    }

    /**
     * Holder for one row layout; its avatar, rank number, name and amount views are bound the same
     * way.
     */
    public class rankItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.item_ranking_image)
        ImageView rankImage;

        @BindView(R.id.item_ranking_order)
        TextView rank;

        @BindView(R.id.item_ranking_name)
        TextView rankName;

        @BindView(R.id.item_ranking_redcoin)
        TextView rankMoney;

        public rankItemViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this,itemView);
        }
    }

}
