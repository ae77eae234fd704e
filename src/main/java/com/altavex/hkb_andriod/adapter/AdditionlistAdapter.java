/*
 * Lists addition entries from the base adapter's data list, one item_additionlist row each.
 * Binding loads the entry image, sets the title, content, start time and branch text, and forwards
 * row clicks to the base class's item-click callback when one is registered.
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
import com.altavex.hkb_andriod.model.addition.AdditionListData;

import jp.wasabeef.glide.transformations.CropTransformation;

public class AdditionlistAdapter extends SimpleRecAdapter<AdditionListData.DataBean.ListBean, AdditionlistAdapter.ViewHolder> {

    public AdditionlistAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_additionlist;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AdditionListData.DataBean.ListBean item = data.get(position);
        // Shows a loading image while fetching and a fallback on failure; the image is
        // center-cropped to fill the view.
        Glide.with(context).load(item.getImageUrl())
                .placeholder(R.mipmap.load_120)
                .centerCrop()
                .error(R.mipmap.loadfail_120)
                .bitmapTransform(new CropTransformation(context, 0, 0, CropTransformation.CropType.CENTER))
                .centerCrop()
                .into(holder.img);
        holder.title.setText(item.getTitle());
        holder.content.setText(item.getContent());
        // The time view shows the entry's start time, not an end or posting time.
        holder.time.setText(item.getStartTime());
        // The organize view shows the entry's branch.
        holder.organize.setText(item.getBranch());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback registered, clicks are ignored instead of failing.
                if (getRecItemClick() != null) {
                    // Passes the bound position, the row's item, 0 as the third argument and the
                    // holder.
                    getRecItemClick().onItemClick(position, item, 0, holder);
                }
            }
        });

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_additionlist_content)
        TextView content;
        @BindView(R.id.item_additionlist_title)
        TextView title;
        @BindView(R.id.item_additionlist_time)
        TextView time;
        @BindView(R.id.item_additionlist_organize)
        TextView organize;

        @BindView(R.id.item_additionlist_image)
        ImageView img;


        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
