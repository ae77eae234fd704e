/*
 * Lists activities from the base adapter's data list, one item_activity_main row per ActiviesBean.
 * Binding loads the cropped main image with Glide, fills the title, time and content text, and
 * attaches a click listener. That listener passes the position, a list of bean copies and the
 * holder to the callback registered through setOnItemListener. The callback must be set before any
 * row is clicked, because onClick calls it without a null check.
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
import com.altavex.hkb_andriod.model.ActivityData;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropTransformation;

public class ActivityListAdapter extends SimpleRecAdapter<ActivityData.DataBean.ActiviesBean, ActivityListAdapter.ViewHolder> {

    /**
     * Row-click callback that receives the clicked position, the list built during binding and the
     * row's holder.
     */
    public interface onItemListener {
        public void onItemClick(int pos, List<ActivityData.DataBean.ActiviesBean> list, ViewHolder holder);
    }

    /**
     * Set only through setOnItemListener and null until then.
     */
    private onItemListener onItemListener;

    public ActivityListAdapter(Context context) {
        super(context);

    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_activity_main;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // item is the bean for this single row.
        final ActivityData.DataBean.ActiviesBean item = data.get(position);
        // Shows a loading image meanwhile and a fallback on failure; the CropTransformation uses
        // center cropping.
        Glide.with(context).load(item.getImage())
                .placeholder(R.mipmap.load_700)
                .error(R.mipmap.loadfail_700)
                .bitmapTransform(new CropTransformation(context, 0, 0, CropTransformation.CropType.CENTER))
                .into(holder.itemActivityMainImage);
        holder.itemActivityMainText.setText(item.getContent());
        holder.itemActivityTime.setText(item.getTime());
        holder.itemActivityTitle.setText(item.getTitle());

        // Built anew on every bind and captured by this row's listener, so each row's click hands
        // out its own list.
        final List<ActivityData.DataBean.ActiviesBean> rowCopies = new ArrayList<>();

        for (int i = 0; i < getItemCount(); i++) {
            ActivityData.DataBean.ActiviesBean activiesBean = new ActivityData.DataBean.ActiviesBean();
            activiesBean.setIsAvaiableFollow(item.getIsAvaiableFollow());
            activiesBean.setImage(item.getImage());
            activiesBean.setTime(item.getTime());
            activiesBean.setActivityId(item.getActivityId());
            activiesBean.setStatus(item.getStatus());
            activiesBean.setTitle(item.getTitle());
            activiesBean.setContent(item.getContent());
            rowCopies.add(activiesBean);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, so it reports where the row was
                // when it was last bound.
                onItemListener.onItemClick(position, rowCopies, holder);
            }
        });


    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.activity_mainpercentlayout)
        public PercentRelativeLayout activityMain;
        @BindView(R.id.item_activity_title1)
        TextView itemActivityTitle;
        @BindView(R.id.item_activity_time1)
        TextView itemActivityTime;
        @BindView(R.id.item_activity_main_image1)
        ImageView itemActivityMainImage;
        @BindView(R.id.item_activity_main_text1)
        TextView itemActivityMainText;


        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    public void setOnItemListener(onItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }
}
