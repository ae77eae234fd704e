/*
 * Shows course videos as RecyclerView rows, one VideoData.DataBean.VediosBean per row. getLayoutId
 * supplies the item_course_videos row layout, newViewHolder wraps each row view, and the holder
 * binds its fields through KnifeKit. onBindViewHolder fills the title, visitor count, reward and a
 * rounded thumbnail from the item at that position. It also forwards row taps to the click
 * listener set on the base adapter, when one is set.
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
import com.altavex.hkb_andriod.model.VideoData;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CourseAlivideoAdapter extends SimpleRecAdapter<VideoData.DataBean.VediosBean,CourseAlivideoAdapter.ViewHolder>{
    /**
     * Tag sent with every row click so the listener can tell the source. This adapter sends no
     * other tag.
     */
    public static final int TAG_VIEW = 0;

    public CourseAlivideoAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_videos;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // data is the item list held by the base adapter, and position must index into it.
        final VideoData.DataBean.VediosBean video = data.get(position);
        holder.itemCourseVideoTitle.setText(video.getTitle());
        holder.itemCourseVideoPeople.setText("浏览数：" + video.getVisitors() + "人");
        // Glide shows load_120 while loading and loadfail_120 on failure. It rounds all four
        // corners with radius 16 and margin 0 before placing the image into the thumbnail view.
        Glide.with(context).load(video.getImageUrl())
                .placeholder(R.mipmap.load_120)
                .error(R.mipmap.loadfail_120)
                .bitmapTransform(new RoundedCornersTransformation(context, 16, 0, RoundedCornersTransformation.CornerType.ALL))
                .into(holder.itemCourseVideoImage);
        // A fresh listener replaces the old one on every bind. It captures position and video from
        // this bind, so a tap reports the item that was bound last instead of re-reading the list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position, video, CourseAlivideoAdapter.TAG_VIEW, holder);
            }
        });
        holder.reward.setText("红币值:" + video.getReward());
    }

    /**
     * Fields are package-private so the binding class can assign them directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_course_video_image)
        ImageView itemCourseVideoImage;
        @BindView(R.id.item_course_video_title)
        TextView itemCourseVideoTitle;
        @BindView(R.id.item_course_video_people)
        TextView itemCourseVideoPeople;
        @BindView(R.id.item_course_video_reward)
        TextView reward;
        @BindView(R.id.item_course_video_time)
        TextView itemCourseVideoTime;
        @BindView(R.id.item_course_video_view)
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the fields once per holder, at creation, instead of
            // on every bind.
            KnifeKit.bind(this, itemView);
        }
    }
}
