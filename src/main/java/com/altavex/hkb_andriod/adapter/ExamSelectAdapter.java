/*
 * Builds the answer card as a RecyclerView of numbered cells, one per question in its own list.
 * Taps go out through the base adapter's item-click callback. Each cell shows its position plus
 * one, so the first question is labelled 1.
 */
package com.altavex.hkb_andriod.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.model.ExamData;

import java.util.List;

/**
 * The answer card: one numbered cell per question. A tap reports the question's position through
 * the item click.
 */
public class ExamSelectAdapter extends SimpleRecAdapter<String, ExamSelectAdapter.ViewHolder> {
    /**
     * Only the size of this list is read, to count the cells.
     */
    private List<ExamData.DataBean.ExaminationsBean> list;

    public ExamSelectAdapter(Context context, List<ExamData.DataBean.ExaminationsBean> list) {
        super(context);
        this.list = list;
    }

    public void setList(List<ExamData.DataBean.ExaminationsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exam_select;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemSelectButton.setText(String.valueOf(position + 1));
        // The background and grey text are set on every bind, so no cell is marked differently
        // from the others.
        holder.itemSelectButton.setBackgroundResource(R.drawable.backgroud_exam_button);
        holder.itemSelectButton.setTextColor(Color.GRAY);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until a click callback is set. The callback gets the position
                // captured at bind time, no data and tag 0.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, null, 0, holder);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_select_button)
        TextView itemSelectButton;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills itemSelectButton by its id.
            KnifeKit.bind(this, itemView);
        }
    }
}
