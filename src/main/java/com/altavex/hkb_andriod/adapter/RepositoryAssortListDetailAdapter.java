/*
 * Shows a category's full repository list, each row with a title, a visitor count and a divider
 * hidden under the last row. Rows come from the base adapter's data. A tap hands the row's
 * position and the whole data list to the listener registered through
 * setOnRepositoryItemClickListener, which must be set before any row is tapped.
 */
package com.altavex.hkb_andriod.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.model.RepositoryAssortData;

import java.util.List;

public class RepositoryAssortListDetailAdapter extends SimpleRecAdapter<RepositoryAssortData.DataBean.RepositorysBean, RecyclerView.ViewHolder> {
    private onRepositoryItemClickListener onRepositoryItemClickListener;

    public RepositoryAssortListDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_repositoryasortdetail;
    }

    /**
     * The holder is declared as RecyclerView.ViewHolder, but newViewHolder creates this class's
     * ViewHolder, and the casts below rely on that.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ViewHolder) holder).content.setText(data.get(position).getTitle());
        ((ViewHolder) holder).num.setText(data.get(position).getVisitors() + "人浏览");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener gets the adapter's data list itself together with the index that
                // was bound to this row.
                onRepositoryItemClickListener.toDetail(position, data);
            }
        });
        // For a list of 10 rows the divider is hidden only at position 9.
        if (data.size() == position + 1) {
            ((ViewHolder) holder).view.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).view.setVisibility(View.VISIBLE);
        }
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

    public void setOnRepositoryItemClickListener(onRepositoryItemClickListener onRepositoryItemClickListener) {
        this.onRepositoryItemClickListener = onRepositoryItemClickListener;
    }

    /**
     * Receives the tapped index and the adapter's current data list.
     */
    public interface onRepositoryItemClickListener {
        void toDetail(int position, List<RepositoryAssortData.DataBean.RepositorysBean> repositorys);
    }
}
