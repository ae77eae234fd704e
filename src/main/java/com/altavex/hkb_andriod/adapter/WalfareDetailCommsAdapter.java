/*
 * Shows a grid of images whose URLs come from a list given to the constructor, loading each into
 * the item_orgnizecomms_gridimgs layout with Glide. Rows are counted and indexed from this
 * adapter's own list, not from the base adapter's data.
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

import java.util.List;

import jp.wasabeef.glide.transformations.CropTransformation;

public class WalfareDetailCommsAdapter extends SimpleRecAdapter<String, WalfareDetailCommsAdapter.ViewHolder> {

    /**
     * Stored as given, with no copy, so changes to the caller's list change what getItemCount and
     * onBindViewHolder see.
     */
    private List<String> listItem;

    public WalfareDetailCommsAdapter(Context context, List<String> listItem) {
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
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Shows load_100 while the image loads and loadfail_100 if the load fails. The image is
        // center-cropped and then cropped again to 100 by 100 around its centre.
        Glide.with(context).load(listItem.get(position))
                .placeholder(R.mipmap.load_100).error(R.mipmap.loadfail_100)
                .centerCrop().bitmapTransform(new CropTransformation(context, 100, 100, CropTransformation.CropType.CENTER))
                .into(holder.itemImage);
    }

    @Override
    public int getItemCount() {
        // Uses the same list that onBindViewHolder reads, so every position it is asked to bind
        // exists in that list.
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
