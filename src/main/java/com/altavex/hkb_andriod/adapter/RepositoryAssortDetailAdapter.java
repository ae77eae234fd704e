/*
 * Shows the short repository list nested inside one category row. The list comes in through the
 * constructor and is read directly, so the row count and contents follow it rather than the base
 * adapter's data. Each row shows a title, a visitor count and a divider that is hidden under the
 * last row. Tapping a row opens RepositoryReadActivity with that repository's id, residence time,
 * comment count, comment availability and title as string extras.
 */
package com.altavex.hkb_andriod.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.home.RepositoryReadActivity;
import com.altavex.hkb_andriod.model.RepositoryAssortData;

import java.util.List;

public class RepositoryAssortDetailAdapter extends SimpleRecAdapter<String, RepositoryAssortDetailAdapter.ViewHolder> {
    /**
     * Kept by reference as given; RepositoryAssortDatabaseAdapter passes a fresh list of at most
     * five copied entries.
     */
    private List<RepositoryAssortData.DataBean.RepositorysBean> repositoryslist;

    public RepositoryAssortDetailAdapter(Context context, List<RepositoryAssortData.DataBean.RepositorysBean> repositorys) {
        super(context);
        this.repositoryslist = repositorys;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_repositoryasortdetail;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.content.setText(repositoryslist.get(position).getTitle());
        // The visitor count is followed by a fixed label, so 12 visitors show as 12人浏览.
        holder.num.setText(repositoryslist.get(position).getVisitors() + "人浏览");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast requires the adapter's context to be an Activity; the residence time
                // travels under the key "time", the other values under their own names.
                Router.newIntent((Activity) context)
                        .putString("repositoryId", repositoryslist.get(position).getRepositoryId())
                        .putString("time", repositoryslist.get(position).getResidenceTime())
                        .putString("commentCount", repositoryslist.get(position).getCommentCount())
                        .putString("availableComment", repositoryslist.get(position).getAvailableComment())
                        .putString("title", repositoryslist.get(position).getTitle())
                        .to(RepositoryReadActivity.class).launch();
            }
        });
        // With three entries only position 2 hides its divider.
        if (repositoryslist.size() == position + 1) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from repositoryslist, not from the base adapter's data, which this class
        // never fills.
        return repositoryslist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_repositoryassortdetail_content)
        TextView content;
        @BindView(R.id.item_repositoryassortdetail_view)
        View view;
        @BindView(R.id.item_repositoryassortdetail_num)
        TextView num;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
