/*
 * Lists study records, one MystudyData.DataBean.ListBean per row, in the item_study layout that
 * SimpleRecAdapter inflates and passes to newViewHolder. onBindViewHolder copies the earned coins,
 * time and module text into the StudyHolder views and hides the divider only on the last row.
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
import com.altavex.hkb_andriod.model.MystudyData;

public class StudyAdapter extends SimpleRecAdapter<MystudyData.DataBean.ListBean, StudyAdapter.StudyHolder> {

    public StudyAdapter(Context context) {
        super(context);
    }

    @Override
    public StudyHolder newViewHolder(View itemView) {
        return new StudyHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_study;
    }

    @Override
    public void onBindViewHolder(StudyHolder holder, int position) {
        MystudyData.DataBean.ListBean listBean = data.get(position);
        // Prefixes a plus sign, so an earnCoin of 5 shows as "+5".
        holder.money.setText("+" + listBean.getEarnCoin());
        holder.time.setText(listBean.getTime());
        holder.comment.setText(listBean.getStudyModule());
        // With 3 items, position 2 is the last (2 + 1 == 3) and its divider is set GONE. Positions
        // 0 and 1 set it VISIBLE again, which matters because a recycled holder keeps its previous
        // visibility.
        if (data.size() == position + 1) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }
    }

    public class StudyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mystudy_earcoin)
        TextView money;
        @BindView(R.id.mystudy_time)
        TextView time;
        @BindView(R.id.mystudy_module)
        TextView comment;
        @BindView(R.id.mystudy_bottom_line)
        View view;

        public StudyHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the same base-class data list that onBindViewHolder indexes.
        return data.size();
    }
}
