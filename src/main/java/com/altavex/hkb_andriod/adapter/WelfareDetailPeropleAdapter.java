/*
 * Fills a grid of claimant cells, one for each PeopleBean in the list passed to the constructor.
 * Each cell gets a circle-cropped avatar at 150 by 150, with an error image chosen by sex. Its
 * caption has two lines: a shortened name, then the claim type, with a coin label in front when
 * the claim type is numeric.
 */
package com.altavex.hkb_andriod.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.bumptech.glide.Glide;
import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.model.WelfareDetailData;
import com.altavex.hkb_andriod.util.Utils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

@SuppressWarnings({"AlibabaAvoidManuallyCreateThread", "AlibabaUndefineMagicConstant"})
public class WelfareDetailPeropleAdapter extends SimpleRecAdapter<String, RecyclerView.ViewHolder> {
    // Held by reference; getItemCount reads its size, so it must not be null.
    private List<WelfareDetailData.DataBean.PeopleBean> listItem;

    public WelfareDetailPeropleAdapter(Context context, List<WelfareDetailData.DataBean.PeopleBean> listItem) {
        super(context);
        this.listItem = listItem;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        // Row layout holding the img and name views that ViewHolder binds.
        return R.layout.item_walfare_info_claim;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Sex 1 picks the female picture as the error image and any other value picks the male
        // one; the loading drawable shows while the request runs.
        if (listItem.get(position).getSex() == 1) {
            Glide.with(context).load(listItem.get(position).getPeopleImage()).placeholder(R.drawable.dialog_loading).override(150, 150).error(R.mipmap.female).bitmapTransform(new CropCircleTransformation(context)).into(viewHolder.img);
        } else {
            Glide.with(context).load(listItem.get(position).getPeopleImage()).placeholder(R.drawable.dialog_loading).override(150, 150).error(R.mipmap.male).bitmapTransform(new CropCircleTransformation(context)).into(viewHolder.img);
        }
        String peopleName = listItem.get(position).getPeopleName();
        // Names longer than three characters are cut to three plus "...", so "Alexander" becomes
        // "Ale..." while "Ann" stays whole; getPeopleName must not be null.
        if (peopleName.length() > 3) {
            peopleName = peopleName.substring(0, 3) + "...";
        }
        // The caption's second line is the claim type itself; when Utils.isNumeric accepts it, for
        // example "30", the coin label goes in front.
        if (Utils.isNumeric(listItem.get(position).getClaimType())) {
            viewHolder.name.setText(peopleName + "\n" + "红币：" + listItem.get(position).getClaimType());
        } else {
            viewHolder.name.setText(peopleName + "\n" + listItem.get(position).getClaimType());

        }

    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_welfare_claim_img)
        ImageView img;
        @BindView(R.id.item_welfare_claim_name)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

}
