/*
 * Binds a list of video categories. Each row gets a coloured title, a nested vertical list of at
 * most five of the category's videos shown by a fresh AliVideoAssortDetailAdapter, a "more" link
 * only when videos were left out, and a divider that is hidden on the last row. Taps on the more
 * link and on nested video rows both go to one static listener, which the nested adapter reads
 * directly from this class. So the listener must be set before any tap.
 */
package com.altavex.hkb_andriod.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.model.AliVideoData;

import java.util.ArrayList;
import java.util.List;

public class AliVideoAssortDatabaseAdapter extends SimpleRecAdapter<AliVideoData.DataBean, AliVideoAssortDatabaseAdapter.ViewHolder> {
    /**
     * Replaced on every bind of a category that has videos, so it refers only to the nested
     * adapter built for the most recently bound row.
     */
    private AliVideoAssortDetailAdapter adapter;
    /**
     * Static, so the listener set through any instance is shared by every instance and is also
     * read by AliVideoAssortDetailAdapter when a nested video is tapped; a tap before it is set
     * has nothing to call.
     */
    public static onRepositoryItemClickListener onRepositoryItemClickListener;
    /**
     * Title colours, picked in turn by row position in onBindViewHolder.
     */
    private int[] colors = {R.color.title1, R.color.title2, R.color.title3};

    public AliVideoAssortDatabaseAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_repositoryasort;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final AliVideoData.DataBean category = data.get(position);

        holder.itemTitle.setFocusable(true);
        holder.itemTitle.setFocusableInTouchMode(true);
        holder.itemTitle.setText(category.getCategoryName());
        // Colours repeat every three rows: position 4 gives 4 % 3 = 1, so title2 is used.
        holder.itemTitle.setTextColor(context.getResources().getColor(colors[position % 3]));
        // A category with no videos skips this block, and its nested list is emptied instead.
        if (category.getVedios().size() > 0) {
            List<AliVideoData.DataBean.VediosBean> vediosBeanList = new ArrayList<>();
            // Only the first five videos are shown inline: 8 videos copy indexes 0 to 4, while 3
            // videos copy all three in the else branch. Each entry is a new VediosBean with every
            // field copied, so the nested list holds its own bean objects.
            if (category.getVedios().size() > 5) {
                for (int i = 0; i < 5; i++) {
                    AliVideoData.DataBean.VediosBean vediosBean = new AliVideoData.DataBean.VediosBean();
                    vediosBean.setTitle(category.getVedios().get(i).getTitle());
                    vediosBean.setAccessKeyId(category.getVedios().get(i).getAccessKeyId());
                    vediosBean.setAccessKeySecret(category.getVedios().get(i).getAccessKeySecret());
                    vediosBean.setCommentCount(category.getVedios().get(i).getCommentCount());
                    vediosBean.setImageUrl(category.getVedios().get(i).getImageUrl());
                    vediosBean.setResidenceTime(category.getVedios().get(i).getResidenceTime());
                    vediosBean.setReward(category.getVedios().get(i).getReward());
                    vediosBean.setTime(category.getVedios().get(i).getTime());
                    vediosBean.setVedioId(category.getVedios().get(i).getVedioId());
                    vediosBean.setVedioUrl(category.getVedios().get(i).getVedioUrl());
                    vediosBean.setVisitors(category.getVedios().get(i).getVisitors());
                    vediosBean.setYunVideoId(category.getVedios().get(i).getYunVideoId());
                    vediosBeanList.add(vediosBean);
                }
            } else {
                for (int i = 0; i < category.getVedios().size(); i++) {
                    AliVideoData.DataBean.VediosBean vediosBean = new AliVideoData.DataBean.VediosBean();
                    vediosBean.setTitle(category.getVedios().get(i).getTitle());
                    vediosBean.setAccessKeyId(category.getVedios().get(i).getAccessKeyId());
                    vediosBean.setAccessKeySecret(category.getVedios().get(i).getAccessKeySecret());
                    vediosBean.setCommentCount(category.getVedios().get(i).getCommentCount());
                    vediosBean.setImageUrl(category.getVedios().get(i).getImageUrl());
                    vediosBean.setResidenceTime(category.getVedios().get(i).getResidenceTime());
                    vediosBean.setReward(category.getVedios().get(i).getReward());
                    vediosBean.setTime(category.getVedios().get(i).getTime());
                    vediosBean.setVedioId(category.getVedios().get(i).getVedioId());
                    vediosBean.setVedioUrl(category.getVedios().get(i).getVedioUrl());
                    vediosBean.setVisitors(category.getVedios().get(i).getVisitors());
                    vediosBean.setYunVideoId(category.getVedios().get(i).getYunVideoId());
                    vediosBeanList.add(vediosBean);
                }
            }
            // A new nested adapter is built on every bind, so a recycled holder does not keep the
            // previous category's videos.
            adapter = new AliVideoAssortDetailAdapter(context, vediosBeanList);
            holder.itemXrecycler.verticalLayoutManager(context).setAdapter(adapter);
        } else {
            holder.itemXrecycler.setAdapter(null);
        }

        // The more link shows only when the inline list above was cut, meaning six or more videos;
        // exactly five shows them all and hides the link.
        if (category.getVedios().size() > 5) {
            holder.morelayout.setVisibility(View.VISIBLE);
        } else {
            holder.morelayout.setVisibility(View.GONE);
        }
        // The divider is hidden only on the last row: with 5 categories, position 4 gives 5 == 4 +
        // 1.
        if (data.size() == position + 1) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }

        // position and category are captured at bind time, so the callback reports this row's
        // position, name and id for opening its full list.
        holder.morelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRepositoryItemClickListener.toMoreList(position, category.getCategoryName(), category.getCategoryId());
            }
        });
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_repositoryassort_tv)
        TextView itemTitle;
        @BindView(R.id.item_repositoryassort_xrecycler)
        XRecyclerView itemXrecycler;
        @BindView(R.id.item_repositoryassort_more)
        TextView morelayout;
        @BindView(R.id.item_repositoryassort_view)
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * Callbacks for both lists: toDetail is called by nested video rows with the row position, the
     * copied bean, a collect flag and the nested holder; toMoreList is called by a category's more
     * link.
     */
    public interface onRepositoryItemClickListener {
        void toDetail(int ymPosition, AliVideoData.DataBean.VediosBean dataBean, int isCollect, AliVideoAssortDetailAdapter.ViewHolder viewHolder);

        void toMoreList(int ymPosition, String categoryName, String categoryId);
    }

    /**
     * Writes the static field, so calling this on any instance replaces the listener for all
     * instances and for every nested adapter.
     */
    public void setOnRepositoryItemClickListener(onRepositoryItemClickListener onRepositoryItemClickListener) {
        this.onRepositoryItemClickListener = onRepositoryItemClickListener;
    }
}
