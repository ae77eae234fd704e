/*
 * Shows a grid of images taken from a list of image-URL beans. The adapter keeps its own list
 * instead of the base class's data, so both the row count and binding read listItem. Each row
 * inflates item_orgnizecomms_gridimgs, and its holder binds the single ImageView.
 */
package com.altavex.hkb_andriod.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.bumptech.glide.Glide;
import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.model.FollowsData;

import java.util.List;

public class ActivityDetailCommsAdapter extends SimpleRecAdapter<String, ActivityDetailCommsAdapter.ViewHolder> {

    /**
     * Kept by reference from the caller, so changes to that list appear on the next count or bind.
     */
    private List<FollowsData.DataBean.FollowsBean.ImageUrlsBean> listItem;

    public ActivityDetailCommsAdapter(Context context, List<FollowsData.DataBean.FollowsBean.ImageUrlsBean> listItem) {
        super(context);
        this.listItem = listItem;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_orgnizecomms_gridimgs;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Each image is requested at 300x300 pixels; a loading image shows meanwhile and a
        // fallback image replaces it if the load fails.
        Glide.with(context).load(listItem.get(position).getImageUrl())
                .override(300, 300).placeholder(R.mipmap.load_100)
                .error(R.mipmap.loadfail_100).into(holder.itemImage);
    }

    @Override
    public int getItemCount() {
        // Counts listItem, not the inherited data list, so the row count matches what
        // onBindViewHolder reads.
        return listItem.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.item_orgnizecomms_image)
        ImageView itemImage;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
