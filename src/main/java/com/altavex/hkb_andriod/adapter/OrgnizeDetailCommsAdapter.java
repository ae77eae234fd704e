/*
 * Shows one comment's attached images as grid cells. The base class supplies the cell layout
 * through getLayoutId and the holder through newViewHolder. The image beans come from the list
 * passed in, and both the cell count and each cell's URL are read from that list by position. Each
 * cell loads its image with Glide, showing a placeholder while loading and a failure image on
 * error.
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
import com.altavex.hkb_andriod.model.OrgnizeDetailCommsData;

import java.util.List;

import jp.wasabeef.glide.transformations.CropTransformation;

/**
 * The String type argument does not back the cells; listItem does, through the overridden
 * getItemCount and onBindViewHolder.
 */
public class OrgnizeDetailCommsAdapter extends SimpleRecAdapter<String, OrgnizeDetailCommsAdapter.ViewHolder> {


    public static class ViewHolder extends RecyclerView.ViewHolder{


        @BindView(R.id.item_orgnizecomms_image)
        ImageView itemImage;
        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * The comment's image beans, kept by reference; grid position n shows element n.
     */
    private List<OrgnizeDetailCommsData.DataBean.CommentsBean.ImagesBean> listItem;
    public OrgnizeDetailCommsAdapter(Context context,List<OrgnizeDetailCommsData.DataBean.CommentsBean.ImagesBean> listItem) {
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

        Glide
                .with(context)
                .load(listItem.get(position).getImageUrl())
                .centerCrop()
                .bitmapTransform(new CropTransformation(context, 0, 500, CropTransformation.CropType.CENTER))
                .placeholder(R.mipmap.load_100)
                .error(R.mipmap.loadfail_100)
                .into(holder.itemImage);
    }

    /**
     * The count comes from listItem, so it must be non-null before the grid is laid out.
     */
    @Override
    public int getItemCount() {
        return listItem.size();
    }
}
