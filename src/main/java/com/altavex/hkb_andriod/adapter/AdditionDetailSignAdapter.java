/*
 * Shows signed-in staff, one row per CheckInstaffBean with a round avatar and a name. The adapter
 * holds its own list passed to the constructor, and both the item count and binding read it, not
 * the base class's data. Because the holder type is declared as RecyclerView.ViewHolder,
 * onBindViewHolder casts each holder back to SignViewHolder.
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
import com.altavex.hkb_andriod.model.addition.AdditionDetailData;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class AdditionDetailSignAdapter extends SimpleRecAdapter<String, RecyclerView.ViewHolder> {
    private List<AdditionDetailData.DataBean.CheckInstaffBean> listItem;

    public AdditionDetailSignAdapter(Context context, List<AdditionDetailData.DataBean.CheckInstaffBean> listItem) {
        super(context);
        this.listItem = listItem;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View itemView) {
        return new SignViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_orgnizedetail_sign;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because newViewHolder returns a SignViewHolder for every row.
        SignViewHolder viewHolder = (SignViewHolder) holder;
        // Sex only chooses the fallback image: the female value gets R.mipmap.female on a failed
        // load, and any other value gets R.mipmap.male. getSex() must not be null, since equals is
        // called on it.
        if (listItem.get(position).getSex().equals("女")) {
            // Both branches show the loading drawable while the image loads and crop the avatar to
            // a circle.
            Glide.with(context).load(listItem.get(position).getAvatarImageUrl())
                    .placeholder(R.drawable.dialog_loading)
                    .error(R.mipmap.female)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(viewHolder.img);
        } else {
            Glide.with(context).load(listItem.get(position).getAvatarImageUrl())
                    .placeholder(R.drawable.dialog_loading)
                    .error(R.mipmap.male)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .into(viewHolder.img);
        }

        // The name comes from the same listItem entry as the avatar.
        viewHolder.name.setText(listItem.get(position).getName());


    }

    @Override
    public int getItemCount() {
        // The row count follows listItem, matching the list that binding reads.
        return listItem.size();
    }

    /**
     * SignViewHolder is a non-static inner class, so each instance keeps a reference to its
     * adapter.
     */
    class SignViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_orgnizedetail_sign_img)
        ImageView img;
        @BindView(R.id.item_orgnizedetail_sign_name)
        TextView name;

        public SignViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
