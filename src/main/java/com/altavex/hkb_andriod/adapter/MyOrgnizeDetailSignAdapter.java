/*
 * Lists either pictures or people for an organisation detail screen, chosen once by the type given
 * to the constructor. With type 0 it inflates the image grid row, creates ImageViewHolder and
 * reads imagesItem. With any other value it inflates the sign row, creates ViewHolder and reads
 * listItem. All four overrides branch on the same field, so the holder cast in onBindViewHolder
 * always matches what newViewHolder built.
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
import com.altavex.hkb_andriod.model.MyorganizeDetailData;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MyOrgnizeDetailSignAdapter extends SimpleRecAdapter<String, RecyclerView.ViewHolder> {
    private List<MyorganizeDetailData.DataBean.PeopleBean> listItem;
    private List<MyorganizeDetailData.DataBean.ImagesBean> imagesItem;
    /**
     * Set only in the constructor and never changed, which keeps layout, holder kind and item
     * count in step.
     */
    private int type = 0;

    /**
     * Only the list that matches type is ever read, so the other one may go unused. imagesItem is
     * stored as the image list.
     */
    public MyOrgnizeDetailSignAdapter(Context context, List<MyorganizeDetailData.DataBean.PeopleBean> listItem, List<MyorganizeDetailData.DataBean.ImagesBean> imagesItem, int type) {
        super(context);
        this.listItem = listItem;
        this.imagesItem = imagesItem;
        this.type = type;

    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View itemView) {
        // Must take the same branch as getLayoutId, because each holder looks up ids found only in
        // its own layout.
        if (type == 0) {
            return new ImageViewHolder(itemView);
        } else {
            return new ViewHolder(itemView);
        }
    }

    @Override
    public int getLayoutId() {   //  如果是0，是图片，如果是其他，则是人员
        return type == 0 ? R.layout.item_orgnizecomms_gridimgs : R.layout.item_orgnizedetail_sign;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (type == 0) {
            ImageViewHolder holder = (ImageViewHolder) viewHolder;
            holder.itemImage.setVisibility(View.VISIBLE);
            // Shows the large load_700 image while loading and loadfail_700 on failure, with no
            // crop applied.
            Glide.with(context).load(imagesItem.get(position).getImageUrl())
                    .placeholder(R.mipmap.load_700)
                    .error(R.mipmap.loadfail_700)
                    .into(holder.itemImage);
        } else {
            ViewHolder holder = (ViewHolder) viewHolder;
            // getSex() must not return null here. Any value other than "0" takes the second
            // branch, and the two loads differ only in their error fallback image.
            if (listItem.get(position).getSex().equals("0")) {  //0是男，1是女
                Glide.with(context).load(listItem.get(position).getPeopleImage())
                        .placeholder(R.drawable.dialog_loading)
                        .error(R.mipmap.male)
                        .bitmapTransform(new CropCircleTransformation(context))
                        .into(holder.img);
            } else {
                Glide.with(context).load(listItem.get(position).getPeopleImage())
                        .placeholder(R.drawable.dialog_loading)
                        .error(R.mipmap.female)
                        .bitmapTransform(new CropCircleTransformation(context))
                        .into(holder.img);
            }
            // Set after the image request starts, so the name appears at once while the avatar is
            // still loading.
            holder.name.setText(listItem.get(position).getPeopleName());
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the list that type selects, so the other list is never touched: for example,
        // type 1 with 5 people gives 5 rows even if imagesItem is null.
        return type == 0 ? imagesItem.size() : listItem.size();
    }

    /**
     * Unlike ImageViewHolder this is an inner class, so each instance keeps a reference to its
     * adapter.
     */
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

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_orgnizecomms_image)
        ImageView itemImage;

        public ImageViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }


}
