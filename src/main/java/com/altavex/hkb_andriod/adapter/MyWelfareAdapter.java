/*
 * Shows the user's welfare items, taking each row from the base adapter's data list.
 * onBindViewHolder loads the cover into a tagged image with Glide and fills the claimed count,
 * goal coins, raised coins, time and title texts. It then picks the tag label and colour from the
 * item's type. Clicks on a row go to the item-click callback registered on the base adapter, if
 * one is set.
 */
package com.altavex.hkb_andriod.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.bumptech.glide.Glide;
import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.model.MywelfareData;

import jp.wasabeef.glide.transformations.CropTransformation;

import net.wujingchao.android.view.SimpleTagImageView;

public class MyWelfareAdapter extends SimpleRecAdapter<MywelfareData.DataBean.ListBean, MyWelfareAdapter.StudyHolder> {
    public MyWelfareAdapter(Context context) {
        super(context);
    }

    @Override
    public StudyHolder newViewHolder(View itemView) {
        return new StudyHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mywelfare_list;
    }


    @Override
    public void onBindViewHolder(final StudyHolder holder, final int position) {
        // Read once and captured by the click listener, so a click reports the item and position
        // of this bind.
        final MywelfareData.DataBean.ListBean listBean = data.get(position);

        Glide.with(context).load(listBean.getImage())
                .error(R.mipmap.loadfail_120)
                .bitmapTransform(new CropTransformation(context, 0, 0, CropTransformation.CropType.CENTER))
                .centerCrop()
                .into(holder.itemWelfareImage);

        // For example, a peopleNumber of 3 shows as 已认领：3人, meaning "claimed: 3 people".
        holder.itemWelfareComplete.setText("已认领：" + listBean.getPeopleNumber() + "人");
        holder.itemWelfareInfo.setText("目标红币：" + listBean.getGoalCoin());
        holder.itemWelfareCoin.setText("已筹：" + listBean.getRaisedCoin());
        holder.itemWelfareTime.setText(listBean.getTime());
        holder.itemWelfareTitle.setText(listBean.getTitle());

        // getType() must not be null. "0" gives the blue "claiming" tag and "1" the red "claimed"
        // tag; every other value falls through to the green "completed" tag.
        if (listBean.getType().equals("0")) {
            holder.itemWelfareImage.setTagText("认领中");
            holder.itemWelfareImage.setTagBackgroundColor(getColor(R.color.welfare_blue));
        } else if (listBean.getType().equals("1")) {
            holder.itemWelfareImage.setTagText("已认领");
            holder.itemWelfareImage.setTagBackgroundColor(getColor(R.color.welfare_red));
        } else {
            holder.itemWelfareImage.setTagText("已完成");
            holder.itemWelfareImage.setTagBackgroundColor(getColor(R.color.welfare_green));
        }
        // Each bind replaces the row's previous listener, so a reused row reports its latest item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time rather than at bind time, so a callback set later still
                // receives clicks on rows already shown.
                if (getRecItemClick() != null) {
                    // The third argument is always 0 in this adapter.
                    getRecItemClick().onItemClick(position, listBean, 0, holder);
                }
            }
        });
    }

    public class StudyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_mywelfare_image)
        SimpleTagImageView itemWelfareImage;
        @BindView(R.id.item_mywelfare_title)
        TextView itemWelfareTitle;
        @BindView(R.id.item_mywelfare_goal)
        TextView itemWelfareInfo;
        @BindView(R.id.item_mywelfare_coin)
        TextView itemWelfareCoin;
        @BindView(R.id.item_mywelfare_complete)
        TextView itemWelfareComplete;
        @BindView(R.id.item_mywelfare_time)
        TextView itemWelfareTime;
        @BindView(R.id.item_mywelfare_list_view)
        View view;

        public StudyHolder(View itemView) {
            super(itemView);

            KnifeKit.bind(this, itemView);


        }


    }

}
