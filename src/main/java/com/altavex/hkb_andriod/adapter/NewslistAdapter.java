/*
 * Lists news pictures from the base adapter's data, one item_newslist row each. onBindViewHolder
 * loads the picture URL through Glide with a loading image, a failure image and a centre crop,
 * then sets the caption from the title and installs a click listener. A click goes to the base
 * adapter's item-click callback with the position, the picture and 0, but only when a callback is
 * registered.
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
import com.altavex.hkb_andriod.model.NewslistData;

import jp.wasabeef.glide.transformations.CropTransformation;

public class NewslistAdapter extends SimpleRecAdapter<
        NewslistData.DataBean.PicturesBean, NewslistAdapter.ViewHolder> {
    public NewslistAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_newslist;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Captured by the listener along with position; because setOnClickListener replaces the
        // previous listener on each bind, a reused row always reports its latest picture.
        final NewslistData.DataBean.PicturesBean picture = data.get(position);

        Glide.with(context).load(picture.getPicUrl()).placeholder(R.mipmap.load_120)
                .centerCrop().error(R.mipmap.loadfail_120)
                .bitmapTransform(new CropTransformation(context, 0, 0, CropTransformation.CropType.CENTER))
                .centerCrop()
                .into(holder.img);
        // The caption is set right away, while the image may still be loading.
        holder.title.setText(picture.getTitle());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(getRecItemClick() != null){
                    getRecItemClick().onItemClick(position, picture, 0, holder);
                }

            }
        });



    }


    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_newslist_img)
        ImageView img;
        @BindView(R.id.item_newslist_tv)
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);

            KnifeKit.bind(this, itemView);
            
        }
    }
}
