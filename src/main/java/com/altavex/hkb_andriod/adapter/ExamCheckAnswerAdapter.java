/*
 * Shows one question's options in read-only review form. Each lettered badge is colored by whether
 * the option is correct and whether it was chosen. The option list comes from the constructor and
 * also drives getItemCount. No click listener is set, so a row's look changes only when it is
 * rebound.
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

public class ExamCheckAnswerAdapter extends SimpleRecAdapter<String, ExamCheckAnswerAdapter.ViewHolder> {
    private int chooseType;
    private List<ExamData.DataBean.ExaminationsBean.ItemsBean> listItem;

    public ExamCheckAnswerAdapter(Context context, List<ExamData.DataBean.ExaminationsBean.ItemsBean> listItem, int chooseType) {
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
        holder.itemExamAnswerId.setText(NumberToLetterUtil.getLetter(position));
        // Four cases: chosen and correct (result "1") gets the right style, and chosen but wrong
        // gets the wrong style. Not chosen but correct gets the right style, so a missed answer
        // still shows, and any other option gets the plain grey style.
        if (listItem.get(position).isChooes()) {
            // equals is called on getResult, so a null result throws NullPointerException.
            if (listItem.get(position).getResult().equals("1")) {
                holder.itemExamAnswerId.setBackgroundResource(R.drawable.backgroud_exam_button_right);
                holder.itemExamAnswerId.setTextColor(Color.WHITE);
            } else {
                holder.itemExamAnswerId.setBackgroundResource(R.drawable.backgroud_exam_button_wrong);
                holder.itemExamAnswerId.setTextColor(Color.WHITE);
            }
        } else {
            if (listItem.get(position).getResult().equals("1")) {
                holder.itemExamAnswerId.setBackgroundResource(R.drawable.backgroud_exam_button_right);
                holder.itemExamAnswerId.setTextColor(Color.WHITE);
            } else {
                // Only an unchosen wrong option keeps grey text; every other case uses white text
                // on a colored badge.
                holder.itemExamAnswerId.setBackgroundResource(R.drawable.backgroud_exam_button);
                holder.itemExamAnswerId.setTextColor(Color.GRAY);
            }
        }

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
