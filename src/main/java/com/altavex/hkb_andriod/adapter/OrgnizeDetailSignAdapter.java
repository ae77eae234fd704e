/*
 * Feeds a RecyclerView from one of two lists, chosen by the type passed at construction. With type
 * 0 it shows the images list as image cells; with any other type it shows the people list as rows
 * with a round avatar and a name. Holder creation, layout choice, binding and item count all
 * branch on the same type, so they always agree. Item counts and contents come from the two
 * constructor lists, not from the base class's data list. Images load through Glide with
 * placeholder and error drawables.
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
import com.altavex.hkb_andriod.model.OrgnizeDetailData;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class OrgnizeDetailSignAdapter extends SimpleRecAdapter<String, RecyclerView.ViewHolder>{

    private List<OrgnizeDetailData.DataBean.PeopleBean> listItem;
    private List<OrgnizeDetailData.DataBean.ImagesBean> imagesItem;
    // 0 shows the image grid, anything else shows the signed-in people
    private int type = 0;

    public OrgnizeDetailSignAdapter(Context context, List<OrgnizeDetailData.DataBean.PeopleBean> listItem,
                                    List<OrgnizeDetailData.DataBean.ImagesBean> imagesItem, int type) {
        super(context);
        this.listItem = listItem;
        this.imagesItem = imagesItem;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view) {
        // Type never changes after construction, so one adapter only ever creates one holder
        // class; the casts in onBindViewHolder depend on this.
        if (type == 0) {
            return new ImageViewHolder(view);
        } else {
            return new ViewHolder(view);
        }
    }

    @Override
    public int getLayoutId() {
        // Each layout must contain the ids its holder binds, item_orgnizecomms_image for type 0,
        // or holder construction throws.
        if (type == 0) {
            return R.layout.item_orgnizecomms_gridimgs;
        } else {
            return R.layout.item_orgnizedetail_sign;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (type == 0) {
            ImageViewHolder imageHolder = (ImageViewHolder) holder;

            imageHolder.itemImage.setVisibility(View.VISIBLE);
            // Example: position 2 loads the URL of imagesItem entry 2, showing load_700 while
            // loading and loadfail_700 if it fails.
            Glide.with(context).load(imagesItem.get(position).getImageUrl()).placeholder(R.mipmap.load_700).error(R.mipmap.loadfail_700).
                    into(imageHolder.itemImage);

        } else {

            ViewHolder peopleHolder = (ViewHolder) holder;

            // Sex "0" picks the male fallback avatar and any other string picks the female one; a
            // null sex throws here because equals is called on it.
            if (listItem.get(position).getSex().equals("0")) {
                // CropCircleTransformation cuts the loaded avatar into a circle before it is
                // shown.
                Glide.with(context).load(listItem.get(position).getPeopleImage()).placeholder(R.drawable.dialog_loading)
                        .error(R.mipmap.male).bitmapTransform(new CropCircleTransformation(context)).into(peopleHolder.img);
            } else {
                Glide.with(context).load(listItem.get(position).getPeopleImage()).placeholder(R.drawable.dialog_loading)
                        .error(R.mipmap.female).bitmapTransform(new CropCircleTransformation(context)).into(peopleHolder.img);
            }

            peopleHolder.name.setText(listItem.get(position).getPeopleName());
        }

    }

    @Override
    public int getItemCount() {
        // Counting the same list that binding reads keeps every bound position inside that list.
        if (type == 0) {
            return imagesItem.size();
        } else {
            return listItem.size();
        }
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_orgnizecomms_image)
        ImageView itemImage;

        public ImageViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_orgnizedetail_sign_img)
        ImageView img;
        @BindView(R.id.item_orgnizedetail_sign_name)
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
