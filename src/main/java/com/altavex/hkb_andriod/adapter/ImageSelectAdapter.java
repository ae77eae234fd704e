/*
 * Shows a fixed list of two choices for picking an image: position 0 is the camera option and
 * position 1 the gallery option. The base adapter inflates item_image_select for each row and
 * builds holders with newViewHolder. Taps are passed to the registered item-click callback with
 * the row position, so the caller reads the choice from that position.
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

import com.altavex.hkb_andriod.R;

public class ImageSelectAdapter extends SimpleRecAdapter<String, ImageSelectAdapter.ViewHolder> {

    public ImageSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_image_select;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Only position 0 gets the camera icon and its label. Any other position, which in
        // practice is only 1, gets the gallery icon.
        if(position == 0){
            holder.imageSelectImage.setImageResource(R.mipmap.camera);
            holder.imageSelectTv.setText("相机");
        }else{
            holder.imageSelectImage.setImageResource(R.mipmap.gallery);
            holder.imageSelectTv.setText("相册");
        }

        // The position is captured when the row is bound and passed on as is: 0 means camera and 1
        // means gallery.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are dropped when no item-click callback is registered. The item argument
                // is null and the tag is 0, so only the position carries the choice.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, null, 0, holder);
                }
            }
        });
    }

    /**
     * The row count is fixed at two no matter what data the base adapter holds, so only positions
     * 0 and 1 are ever bound.
     */
    @Override
    public int getItemCount() {
        return 2;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_select_image)
        ImageView imageSelectImage;
        @BindView(R.id.image_select_tv)
        TextView imageSelectTv;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
