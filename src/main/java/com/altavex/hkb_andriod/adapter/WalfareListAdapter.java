/*
 * Lists welfare entries, one WelfareData.DataBean.WelfaresBean per row, using the
 * item_welfare_list layout supplied to newViewHolder. onBindViewHolder loads the entry's image as
 * a circle with Glide and fills the five text fields. It also attaches a row click handler that
 * passes the position, the entry, TAG_VIEW and the holder to the click listener registered on
 * SimpleRecAdapter. The item count is left to the base class.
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
import com.altavex.hkb_andriod.model.WelfareData;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import net.wujingchao.android.view.SimpleTagImageView;

public class WalfareListAdapter extends SimpleRecAdapter<WelfareData.DataBean.WelfaresBean, WalfareListAdapter.ViewHolder> {

    /**
     * Sent as the tag argument of every row click, and also passed as the tag width of the image.
     */
    public static final int TAG_VIEW = 0;//标签模块

    public WalfareListAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_welfare_list;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final WelfareData.DataBean.WelfaresBean welfare = data.get(position);
        // setTagWidth receives TAG_VIEW, which is 0.
        holder.itemWelfareImage.setTagWidth(TAG_VIEW);

        // Shows dialog_loading while the image loads and wgy_photo if the load fails;
        // CropCircleTransformation clips the bitmap to a circle.
        Glide.with(context).load(welfare.getImage())
                .placeholder(R.drawable.dialog_loading).error(R.mipmap.wgy_photo)
                .bitmapTransform(new CropCircleTransformation(context))
                .into(holder.itemWelfareImage);
        // The numbers are joined into fixed labels, so a peopleNumber of 12 shows as 已认领：12人.
        holder.itemWelfareComplete.setText("已认领：" + welfare.getPeopleNumber() + "人");
        holder.itemWelfareInfo.setText("目标红币：" + welfare.getGoalCoin());
        holder.itemWelfareCoin.setText("已筹：" + welfare.getRaisedCoin());
        holder.itemWelfareTime.setText(welfare.getTime());
        holder.itemWelfareTitle.setText(welfare.getTitle());
        // A new listener is set on every bind so that it captures this row's position and entry;
        // rebinding a recycled holder replaces the old listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks do nothing until a listener has been registered through the base class.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, welfare, TAG_VIEW, holder);
                }
            }
        });

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_welfare_image)
        SimpleTagImageView itemWelfareImage;
        @BindView(R.id.item_welfare_title)
        TextView itemWelfareTitle;
        @BindView(R.id.item_welfare_goal)
        TextView itemWelfareInfo; //目标红币
        @BindView(R.id.item_welfare_coin)
        TextView itemWelfareCoin; //已筹
        @BindView(R.id.item_welfare_complete)
        TextView itemWelfareComplete; //完成人数
        @BindView(R.id.item_welfare_time)
        TextView itemWelfareTime; //时间
        @BindView(R.id.item_welfare_list_view)
        View view; //分割线

        public ViewHolder(View view) {
            super(view);
            // Fills all the @BindView fields; they are null before this call.
            KnifeKit.bind(this, view);
        }
    }
}
