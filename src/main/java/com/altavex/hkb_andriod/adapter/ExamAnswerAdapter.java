/*
 * Shows the answer options of one exam question as lettered rows that the user can select. The
 * option list and choice type come from the constructor instead of the base adapter's data, and
 * getItemCount reads the same list. Each option's chosen flag is stored on its ItemsBean, so
 * selections stay in the caller's list. onBindViewHolder draws each row from that flag. A tap
 * flips the flag, clears the other options first unless chooseType is 1, and then notifies the
 * click listener.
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
import com.altavex.hkb_andriod.util.NumberToLetterUtil;

import java.util.List;

public class ExamAnswerAdapter extends SimpleRecAdapter<String, ExamAnswerAdapter.ViewHolder> {
    /**
     * When this is 1, several options can be chosen at once. With any other value, selecting an
     * option unselects all the others.
     */
    private int chooseType;
    private List<ExamData.DataBean.ExaminationsBean.ItemsBean> listItem;

    public ExamAnswerAdapter(Context context, List<ExamData.DataBean.ExaminationsBean.ItemsBean> listItem, int chooseType) {
        super(context);
        this.listItem = listItem;
        this.chooseType = chooseType;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exam_answer;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemExamAnswer.setText(listItem.get(position).getItem());
        // The letter depends only on the row index, so it follows list order.
        holder.itemExamAnswerId.setText(NumberToLetterUtil.getLetter(position));
        if (listItem.get(position).isChooes()) {
            holder.itemExamAnswerId.setBackgroundResource(R.drawable.backgroud_exam_select_button);
            holder.itemExamAnswerId.setTextColor(Color.WHITE);
        } else {
            holder.itemExamAnswerId.setBackgroundResource(R.drawable.backgroud_exam_button);
            holder.itemExamAnswerId.setTextColor(Color.GRAY);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listItem.get(position).isChooes()) { //如果为true，改为false；
                    listItem.get(position).setChooes(false);
                    // The tapped row is restyled directly, with the same styles that
                    // onBindViewHolder chooses for an unchosen option.
                    holder.itemExamAnswerId.setBackgroundResource(R.drawable.backgroud_exam_button);
                    holder.itemExamAnswerId.setTextColor(Color.GRAY);
                } else {
                    // Single-choice case: every other option is cleared and redrawn through
                    // notifyItemChanged. For example, with four options and row 2 tapped, rows 0,
                    // 1 and 3 are rebound.
                    if (chooseType != 1) {
                        for (int i = 0; i < listItem.size(); i++) {
                            if (i != position) {
                                listItem.get(i).setChooes(false);
                                notifyItemChanged(i);
                            }
                        }
                    }
                    // The tapped option is set here and restyled in place, because the loop above
                    // skips it.
                    listItem.get(position).setChooes(true);
                    holder.itemExamAnswerId.setBackgroundResource(R.drawable.backgroud_exam_select_button);
                    holder.itemExamAnswerId.setTextColor(Color.WHITE);
                }
                if (getRecItemClick() != null) {
                    // Passes no item and tag 0, so the listener sees the selection only through
                    // the shared list.
                    getRecItemClick().onItemClick(position, null, 0, holder);
                }
            }
        });
    }

    /**
     * Overridden because rows come from listItem, not from the base adapter's data list.
     */
    @Override
    public int getItemCount() {
        return listItem.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_exam_answer_id)
        TextView itemExamAnswerId;
        @BindView(R.id.item_exam_answer)
        TextView itemExamAnswer;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
