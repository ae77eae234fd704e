/*
 * Shows an exam paper in a RecyclerView. Each row gets the question's text followed by a coloured
 * badge for its type, and a nested vertical list of its options. Rows read the adapter's own list
 * rather than the base class's data, and setList swaps that list and redraws.
 */
package com.altavex.hkb_andriod.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.model.ExamData;
import com.altavex.hkb_andriod.util.RadiusBackgroundSpan;

import java.util.List;

/**
 * The exam paper: one row per question, its type badge and its options. Choices are written
 * into the questions' items by ExamAnswerAdapter, where the marking reads them.
 */
public class ExamListAdapter extends SimpleRecAdapter<ExamData.DataBean.ExaminationsBean, ExamCheckAdapter.ViewHolder> {
    /**
     * Both binding and getItemCount read this list, so it must not be null.
     */
    private List<ExamData.DataBean.ExaminationsBean> list;

    public ExamListAdapter(Context context, List<ExamData.DataBean.ExaminationsBean> list) {
        super(context);
        this.list = list;
    }

    public void setList(List<ExamData.DataBean.ExaminationsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ExamCheckAdapter.ViewHolder newViewHolder(View view) {
        return new ExamCheckAdapter.ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exam;
    }

    @Override
    public void onBindViewHolder(ExamCheckAdapter.ViewHolder holder, int position) {
        ExamData.DataBean.ExaminationsBean exam = list.get(position);
        // voteType 0 is single choice, 1 multiple choice, anything else true/false.
        int voteType = Integer.parseInt(exam.getVoteType());
        // Each label is exactly two characters long, and the span below relies on that.
        String label = voteType == 0 ? "单选" : voteType == 1 ? "多选" : "判断";
        SpannableString title = new SpannableString(exam.getQuestion() + label);
        // The span covers the last two characters, which is exactly the label. For a 10-character
        // question the title has 12 characters and the span runs from index 10 to 12.
        title.setSpan(new RadiusBackgroundSpan(Color.parseColor("#FF4081"), 10),
                title.length() - 2, title.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.itemExamTitle.setText(title);
        // A new option adapter is built on every bind, from the question's own items and its type.
        holder.itemExamRecyclerview.verticalLayoutManager(context)
                .setAdapter(new ExamAnswerAdapter(context, exam.getItems(), voteType));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
