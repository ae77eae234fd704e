/*
 * Shows a list of repository categories, one row per category, with a colored title, a nested
 * vertical list of at most five of its repositories, a "more" link and a divider. onBindViewHolder
 * copies up to five entries from the category into new beans and hands them to a fresh
 * RepositoryAssortDetailAdapter on the row's XRecyclerView. The link is visible only when entries
 * were left out, and its click forwards the row's position, category name and category id to the
 * listener. That listener must be set through setOnRepositoryItemClickListener, or by assigning
 * the public field, before a link is tapped.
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
import com.altavex.hkb_andriod.model.RepositoryAssortData;

import java.util.ArrayList;
import java.util.List;

public class RepositoryAssortDatabaseAdapter extends SimpleRecAdapter<RepositoryAssortData.DataBean, RepositoryAssortDatabaseAdapter.ViewHolder> {
    /**
     * Receives the "more" clicks; it can be set through the setter or by assigning this public
     * field.
     */
    public onRepositoryItemClickListener onRepositoryItemClickListener;
    /**
     * Holds only the nested adapter built for the most recently bound row, since every bind
     * replaces it.
     */
    private RepositoryAssortDetailAdapter adapter;
    /**
     * Title colors cycle through these three resources by row position.
     */
    private int[] colors = {R.color.title1, R.color.title2, R.color.title3
    };

    public RepositoryAssortDatabaseAdapter(Context context) {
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
        final RepositoryAssortData.DataBean category = data.get(position);
        holder.itemTitle.setText(category.getCategoryName());
        // Position 4 gives 4 % 3 = 1, so that title uses title2, while rows 0, 3 and 6 share
        // title1.
        holder.itemTitle.setTextColor(context.getResources().getColor(colors[position % 3]));
        // A category with no entries skips building a nested list, and its nested list is emptied.
        if (category.getRepositorys().size() > 0) {
            List<RepositoryAssortData.DataBean.RepositorysBean> repositorysBeanList = new ArrayList<>();
            // With 8 entries this branch copies entries 0 to 4; with exactly 5 the branch below
            // copies all 5 and the "more" link stays hidden.
            if (category.getRepositorys().size() > 5) {
                for (int i = 0; i < 5; i++) {
                    // Only these seven fields are copied into the new bean, and any other field of
                    // the source entry is not carried over.
                    RepositoryAssortData.DataBean.RepositorysBean repositorysBean = new RepositoryAssortData.DataBean.RepositorysBean();
                    repositorysBean.setTitle(category.getRepositorys().get(i).getTitle());
                    repositorysBean.setVisitors(category.getRepositorys().get(i).getVisitors());
                    repositorysBean.setResidenceTime(category.getRepositorys().get(i).getResidenceTime());
                    repositorysBean.setCommentCount(category.getRepositorys().get(i).getCommentCount());
                    repositorysBean.setReward(category.getRepositorys().get(i).getReward());
                    repositorysBean.setRepositoryId(category.getRepositorys().get(i).getRepositoryId());
                    repositorysBean.setAvailableComment(category.getRepositorys().get(i).getAvailableComment());
                    repositorysBeanList.add(repositorysBean);
                }
            } else {
                for (int i = 0; i < category.getRepositorys().size(); i++) {
                    RepositoryAssortData.DataBean.RepositorysBean repositorysBean = new RepositoryAssortData.DataBean.RepositorysBean();
                    repositorysBean.setTitle(category.getRepositorys().get(i).getTitle());
                    repositorysBean.setVisitors(category.getRepositorys().get(i).getVisitors());
                    repositorysBean.setResidenceTime(category.getRepositorys().get(i).getResidenceTime());
                    repositorysBean.setCommentCount(category.getRepositorys().get(i).getCommentCount());
                    repositorysBean.setReward(category.getRepositorys().get(i).getReward());
                    repositorysBean.setRepositoryId(category.getRepositorys().get(i).getRepositoryId());
                    repositorysBean.setAvailableComment(category.getRepositorys().get(i).getAvailableComment());
                    repositorysBeanList.add(repositorysBean);
                }
            }
            // A new nested adapter on each bind means a recycled row never keeps showing the
            // entries of the category it showed before.
            adapter = new RepositoryAssortDetailAdapter(context, repositorysBeanList);
            holder.itemXrecycler.verticalLayoutManager(context).setAdapter(adapter);
        } else {
            holder.itemXrecycler.setAdapter(null);
        }
        // Uses the same "more than five" test as the cap above, so the link appears exactly when
        // entries were cut off.
        if (category.getRepositorys().size() > 5) {
            holder.morelayout.setVisibility(View.VISIBLE);
        } else {
            holder.morelayout.setVisibility(View.GONE);
        }
        // Hides the divider only under the last row, so with 3 categories it is hidden at position
        // 2.
        if (data.size() == position + 1) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }
        holder.morelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position sent is the one captured when this row was bound.
                onRepositoryItemClickListener.toMoreList(position, category.getCategoryName(), category.getCategoryId());
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per category in data.
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_repositoryassort_xrecycler)
        XRecyclerView itemXrecycler;
        @BindView(R.id.item_repositoryassort_tv)
        TextView itemTitle;
        @BindView(R.id.item_repositoryassort_view)
        View view;
        @BindView(R.id.item_repositoryassort_more)
        TextView morelayout;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    public void setOnRepositoryItemClickListener(onRepositoryItemClickListener onRepositoryItemClickListener) {
        this.onRepositoryItemClickListener = onRepositoryItemClickListener;
    }

    /**
     * Called with the tapped row's position, its category name and its category id.
     */
    public interface onRepositoryItemClickListener {
        void toMoreList(int position, String categoryName, String categoryId);
    }
}
