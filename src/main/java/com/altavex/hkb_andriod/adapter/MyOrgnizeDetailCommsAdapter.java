/*
 * Shows a grid of comment images: each row inflates item_orgnizecomms_gridimgs, and
 * onBindViewHolder loads the image URL at that position into the holder's image with Glide. Row
 * count and content come from the listItem given to the constructor, not from the base adapter's
 * own data.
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
import com.altavex.hkb_andriod.model.MyOrgnizeDetailCommsData;

import java.util.List;

import jp.wasabeef.glide.transformations.CropTransformation;

public class MyOrgnizeDetailCommsAdapter extends SimpleRecAdapter<String, MyOrgnizeDetailCommsAdapter.ViewHolder> {
    /**
     * Must not be null, since getItemCount and onBindViewHolder read it directly; an empty list
     * gives no rows.
     */
    private List<MyOrgnizeDetailCommsData.DataBean.CommentsBean.ImagesBean> listItem;

    public MyOrgnizeDetailCommsAdapter(Context context, List<MyOrgnizeDetailCommsData.DataBean.CommentsBean.ImagesBean> listItem) {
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
        // Shows load_100 while loading and loadfail_100 if the URL fails, with a centred crop
        // transformation applied.
        Glide.with(context).load(listItem.get(position).getImageUrl())
                .centerCrop()
                .bitmapTransform(new CropTransformation(context, 0, 500, CropTransformation.CropType.CENTER))
                .placeholder(R.mipmap.load_100)
                .error(R.mipmap.loadfail_100)
                .into(holder.itemImage);
    }

    @Override
    public int getItemCount() {
        return listItem.size();
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_orgnizecomms_image)
        ImageView itemImage;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
