/*
 * Shows one category's videos as rows inside a row of AliVideoAssortDatabaseAdapter. It reads from
 * the list passed to its constructor rather than the inherited data. getItemCount uses that same
 * list, so the rows are fixed when the adapter is created. Each row gets a title, a visitor count,
 * a rounded thumbnail and a reward, and a tap is passed to AliVideoAssortDatabaseAdapter's static
 * listener.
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
import com.altavex.hkb_andriod.model.AliVideoData;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AliVideoAssortDetailAdapter extends SimpleRecAdapter<AliVideoData.DataBean.VediosBean, AliVideoAssortDetailAdapter.ViewHolder> {
    /**
     * Set once in the constructor; every position given to onBindViewHolder indexes this list.
     */
    private List<AliVideoData.DataBean.VediosBean> videos;

    public AliVideoAssortDetailAdapter(Context context,
                                       List<AliVideoData.DataBean.VediosBean> videos) {
        super(context);
        this.videos = videos;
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
        final List<AliVideoData.DataBean.VediosBean> listVideo = videos;
        holder.itemCourseVideoTitle.setFocusable(true);
        holder.itemCourseVideoTitle.setFocusableInTouchMode(true);
        holder.itemCourseVideoTitle.setText(listVideo.get(position).getTitle());
        holder.itemCourseVideoPeople.setText("浏览数：" + listVideo.get(position).getVisitors() + "人");
        // Glide shows load_120 while loading and loadfail_120 on failure; the thumbnail gets
        // corner radius 16 and margin 0 on all four corners.
        Glide.with(context).load(listVideo.get(position).getImageUrl()).placeholder(R.mipmap.load_120).error(R.mipmap.loadfail_120)
                .bitmapTransform(new RoundedCornersTransformation(context, 16, 0, RoundedCornersTransformation.CornerType.ALL)).into(holder.itemCourseVideoImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The static listener is read at tap time, so it must already be set on
                // AliVideoAssortDatabaseAdapter. This adapter always passes 0 as the collect flag
                // and hands over its own holder.
                AliVideoAssortDatabaseAdapter.onRepositoryItemClickListener.toDetail(position, listVideo.get(position),0,holder);
            }
        });
        holder.reward.setText("红币值:" + listVideo.get(position).getReward());
    }


    @Override
    public int getItemCount() {
        // Counts videos rather than data, which keeps the count in step with the list
        // onBindViewHolder reads.
        return videos.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_course_video_image)
        ImageView itemCourseVideoImage;
        @BindView(R.id.item_course_video_title)
        TextView itemCourseVideoTitle;
        @BindView(R.id.item_course_video_people)
        TextView itemCourseVideoPeople;
        @BindView(R.id.item_course_video_time)
        TextView itemCourseVideoTime;
        @BindView(R.id.item_course_video_view)
        View view;
        @BindView(R.id.item_course_video_reward)
        TextView reward;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
