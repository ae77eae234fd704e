/*
 * Shows organizations from the base adapter's data list in the row layout also used for home
 * activities. Each row gets the image, title, leader, time and description of its organization. A
 * tap on a row goes to the base class's item click listener, if one is set, with the position, the
 * organization and tag 0.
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
import com.altavex.hkb_andriod.model.OrgnizeData;

import jp.wasabeef.glide.transformations.CropTransformation;

import net.wujingchao.android.view.SimpleTagImageView;

public class OrgnizeListAdapter extends SimpleRecAdapter<OrgnizeData.DataBean.OrganizationsBean, OrgnizeListAdapter.OrgnizeViewHolder> {

    /**
     * Tag width applied to each row's image view on every bind.
     */
    public static final int TAG_VIEW = 0;

    public OrgnizeListAdapter(Context context) {
        super(context);
    }

    @Override
    public OrgnizeViewHolder newViewHolder(View view) {
        return new OrgnizeViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        // The layout is shared, which is why every view id here carries the item_home_activity
        // prefix.
        return R.layout.item_home_activity;// 复用
    }

    @Override
    public void onBindViewHolder(final OrgnizeViewHolder holder, final int position) {

        // Reads the base class's data list, so position must lie within it.
        final OrgnizeData.DataBean.OrganizationsBean organization = data.get(position);

        holder.itemHomeActivityImage.setTagWidth(TAG_VIEW);
        // Shows load_120 while loading and loadfail_120 if the URL fails to load, then crops the
        // image to fill the view from its center.
        Glide.with(context).load(organization.getImageUrl()).placeholder(R.mipmap.load_120).error
                (R.mipmap.loadfail_120).bitmapTransform(new CropTransformation(context,0,0,CropTransformation.CropType.CENTER)).centerCrop().into(holder.itemHomeActivityImage);
        holder.itemHomeActivityContent.setText(organization.getDescription());
        // The leader's name goes into the tag text view, since the reused layout has no separate
        // leader field.
        holder.itemHomeActivityTag.setText(organization.getLeadMan());
        holder.itemHomeActivityTime.setText(organization.getTime());
        holder.itemHomeActivityTitle.setText(organization.getTitle());

        // A recycled row gets a new listener on each bind, replacing the old one; the final
        // position and organization it captures are those of the item just bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is looked up at click time, so one set after binding still receives
                // taps.
                if (OrgnizeListAdapter.this.getRecItemClick() != null) {
                    OrgnizeListAdapter.this.getRecItemClick().onItemClick(position,organization,0,holder);
                }
            }
        });
    }

    public class OrgnizeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_home_activity_image)
        SimpleTagImageView itemHomeActivityImage;
        @BindView(R.id.item_home_activity_title)
        TextView itemHomeActivityTitle;
        @BindView(R.id.item_home_activity_tag)
        TextView itemHomeActivityTag;
        @BindView(R.id.item_home_activity_time)
        TextView itemHomeActivityTime;
        @BindView(R.id.item_home_activity_content)
        TextView itemHomeActivityContent;
        @BindView(R.id.bottom_line)
        View view;

        public OrgnizeViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
