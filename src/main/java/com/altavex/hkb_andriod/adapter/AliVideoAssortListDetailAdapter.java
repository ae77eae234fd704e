/*
 * Lists one category's videos as full rows, reading each from the inherited data list. Each row
 * shows a title, a visitor count, a rounded Glide thumbnail and a reward, the same fields as
 * AliVideoAssortDetailAdapter. Taps go to a listener held by this instance and set through
 * setOnRepositoryItemClickListener, not to the static listener of AliVideoAssortDatabaseAdapter.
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

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AliVideoAssortListDetailAdapter extends SimpleRecAdapter<AliVideoData.DataBean.VediosBean, AliVideoAssortListDetailAdapter.ViewHolder> {

    /**
     * Instance field, so each adapter has its own callback; it must be set before a row is tapped.
     */
    private onRepositoryItemClickListener onRepositoryItemClickListener;

    public AliVideoAssortListDetailAdapter(Context context) {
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
        // Captured here so that a later tap reports the bean and position bound to this row.
        final AliVideoData.DataBean.VediosBean video = data.get(position);

        holder.itemCourseVideoTitle.setText(video.getTitle());
        holder.itemCourseVideoPeople.setText("浏览数：" + video.getVisitors() + "人");
        Glide.with(context).load(video.getImageUrl()).placeholder(R.mipmap.load_120).error(R.mipmap.loadfail_120)
                .bitmapTransform(new RoundedCornersTransformation(context, 16, 0, RoundedCornersTransformation.CornerType.ALL)).into(holder.itemCourseVideoImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRepositoryItemClickListener.toDetail(position, video);
            }
        });
        holder.reward.setText("红币值:" + video.getReward());
    }


    /**
     * Uses the same view ids as the nested row holder; the fields are bound in the constructor
     * through KnifeKit.bind.
     */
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

    /**
     * 条目点击事件
     */
    public interface onRepositoryItemClickListener {
        /**
         * Receives the tapped row's position and its video bean.
         */
        void toDetail(int position, AliVideoData.DataBean.VediosBean dataBean);
    }

    /**
     * Replaces any earlier listener for this adapter only.
     */
    public void setOnRepositoryItemClickListener(onRepositoryItemClickListener onRepositoryItemClickListener) {
        this.onRepositoryItemClickListener = onRepositoryItemClickListener;
    }

}
