/*
 * Lists repository categories as RecyclerView rows. Each row shows a badge with the first
 * character of the category name beside the full name. Rows use item_course_more and are wrapped
 * by the inner ViewHolder. A tap reports its position, item and TAG_REPOSITORY to the base
 * adapter's click listener, when one is set.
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
import com.altavex.hkb_andriod.model.RepositorysCategoryData;

public class CourseCategoryAdapter extends SimpleRecAdapter<RepositorysCategoryData.DataBean.CategoryBean, RecyclerView.ViewHolder> {
    public static final int TAG_REPOSITORY = 0;
    /**
     * Badge backgrounds cycle by row position. For example, rows 0, 1, 2 and 3 get rectangle_27,
     * oval_9, star_2 and rectangle_27 again.
     */
    private int[] mip = {R.mipmap.rectangle_27, R.mipmap.oval_9, R.mipmap.star_2};

    public CourseCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_course_more;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because newViewHolder creates only this adapter's ViewHolder.
        final ViewHolder viewHolder = (ViewHolder) holder;
        final RepositorysCategoryData.DataBean.CategoryBean listItem = data.get(position);
        viewHolder.title.setBackgroundResource(mip[position % 3]);
        // The badge shows the first character of the name. An empty name makes substring throw
        // StringIndexOutOfBoundsException.
        viewHolder.title.setText(listItem.getCategoryName().substring(0, 1));
        viewHolder.content.setText(listItem.getCategoryName());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getRecItemClick() != null)
                    getRecItemClick().onItemClick(position, listItem, CourseCategoryAdapter.TAG_REPOSITORY, viewHolder);
            }
        });
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its enclosing adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_course_more_tv)
        TextView title;
        @BindView(R.id.item_course_more_content)
        TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
