/*
 * Shows MyorganizeData list items as item_home_activity cards, each with a tagged image, a title,
 * a lead name, a time and a description. SimpleRecAdapter supplies the data list, the context and
 * the item-click callback. This class gives the layout id and the holder factory and fills each
 * holder in onBindViewHolder. The item's state string chooses the tag text and color on the image,
 * and a tap passes the position and the item to the callback if one is set.
 */
package com.altavex.hkb_andriod.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.bumptech.glide.Glide;
import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.model.MyorganizeData;

import jp.wasabeef.glide.transformations.CropTransformation;

import net.wujingchao.android.view.SimpleTagImageView;

public class MyOrganizeAdapter extends SimpleRecAdapter<MyorganizeData.DataBean.ListBean, MyOrganizeAdapter.StudyHolder> {

    public MyOrganizeAdapter(Context context) {
        super(context);
    }

    @Override
    public StudyHolder newViewHolder(View view) {
        return new StudyHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_activity;
    }

    @Override
    public void onBindViewHolder(final StudyHolder holder, final int position) {
        // item is captured by the click listener, so a tap reports the item bound at this moment.
        final MyorganizeData.DataBean.ListBean item = data.get(position);
        // Loads the image URL into the tag image view. If the load fails, loadfail_120 is shown
        // instead.
        Glide.with(context).load(item.getImageUrl())
                .bitmapTransform(new CropTransformation(context, 0, 0, CropTransformation.CropType.CENTER))
                .centerCrop().error(R.mipmap.loadfail_120).into(holder.itemHomeActivityImage);
        holder.itemHomeActivityContent.setText(item.getDescription());
        holder.itemHomeActivityTag.setText(item.getLeadMan());
        holder.itemHomeActivityTime.setText(item.getTime());
        holder.itemHomeActivityTitle.setText(item.getTitle());
        // getState must not return null. "0" and "1" get their own tag and color, and any other
        // value falls through to "完成" with the green color.
        if (item.getState().equals("0")) {
            holder.itemHomeActivityImage.setTagText("报名中");
            holder.itemHomeActivityImage.setTagBackgroundColor(getColor(R.color.orgnize_yellow));
        } else if (item.getState().equals("1")) {
            holder.itemHomeActivityImage.setTagText("进行中");
            holder.itemHomeActivityImage.setTagBackgroundColor(getColor(R.color.orgnize_orange));
        } else {
            holder.itemHomeActivityImage.setTagText("完成");
            holder.itemHomeActivityImage.setTagBackgroundColor(getColor(R.color.orgnize_green));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing when no item-click callback is set.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, item, 0, holder);
                }
            }
        });
    }

    /**
     * Holds one card's views. The fields are set from the row view as the holder is built, with
     * the ids that MyOrganizeAdapter$StudyHolder_ViewBinding looks up.
     */
    public class StudyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_home_activity_image)
        SimpleTagImageView itemHomeActivityImage;
        @BindView(R.id.item_home_activity_title)
        TextView itemHomeActivityTitle;
        @BindView(R.id.item_home_activity_tag)
        TextView itemHomeActivityTag;
        @BindView(R.id.item_home_activity_time)
        TextView itemHomeActivityTime;
        @BindView(R.id.item_home_activity_content)
        TextView itemHomeActivityContent;
        @BindView(R.id.bottom_line)
        View view;

        public StudyHolder(View itemView) {
            super(itemView);
            // Binding here means onBindViewHolder can use every field without a null check.
            KnifeKit.bind(this, itemView);
        }
    }
}
