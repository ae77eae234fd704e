/*
 * Lists exam questions for review. Each row holds the question text with a highlighted type tag
 * and a nested list of its options. The constructor's question list drives getItemCount.
 * onBindViewHolder parses the question's vote type, builds the tagged title, and gives the nested
 * XRecyclerView a new ExamCheckAnswerAdapter over that question's items, passing the parsed type
 * along.
 */
package com.altavex.hkb_andriod.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.kit.KnifeKit;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.model.ExamData;
import com.altavex.hkb_andriod.util.RadiusBackgroundSpan;

import java.util.List;

public class ExamCheckAdapter extends SimpleRecAdapter<String, ExamCheckAdapter.ViewHolder> {
    private List<ExamData.DataBean.ExaminationsBean> listErrorExam;
    private ExamCheckAnswerAdapter adapter;
    private Context context;

    public ExamCheckAdapter(Context context, List<ExamData.DataBean.ExaminationsBean> listErrorExam) {
        super(context);
        this.context = context;
        this.listErrorExam = listErrorExam;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exam;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String title = null;
        // Vote type 0 appends the single-choice tag, 1 the multiple-choice tag, and any other
        // number the true/false tag. getVoteType must parse as an integer, or parseInt throws
        // NumberFormatException.
        if (Integer.parseInt(listErrorExam.get(position).getVoteType()) == 0) {
            title = listErrorExam.get(position).getQuestion() + "单选";
        } else if (Integer.parseInt(listErrorExam.get(position).getVoteType()) == 1) {
            title = listErrorExam.get(position).getQuestion() + "多选";
        } else {
            title = listErrorExam.get(position).getQuestion() + "判断";
        }
        SpannableString colorSpan = new SpannableString(title);
        // The span covers the last two characters, which are exactly the two-character tag
        // appended above. For example, a 10-character question gives a 12-character title and a
        // span from 10 to 12.
        int startSpan = title.length() - 2;
        int endSpan = title.length();
        colorSpan.setSpan(new RadiusBackgroundSpan(Color.parseColor("#FF4081"), 10), startSpan, endSpan, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.itemExamTitle.setText(colorSpan);
        // The same parsed type is kept on the holder and passed to the inner adapter.
        holder.chooseType = Integer.parseInt(listErrorExam.get(position).getVoteType());
        // A new inner adapter is built on every bind, so a recycled row shows the options of the
        // question now bound. The adapter field holds only the most recent one.
        holder.itemExamRecyclerview.verticalLayoutManager(context)
                .setAdapter(adapter = new ExamCheckAnswerAdapter(context, listErrorExam.get(position).getItems(), holder.chooseType));
    }

    @Override
    public int getItemCount() {
        return listErrorExam.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_exam_title)
        TextView itemExamTitle;
        @BindView(R.id.item_exam_recyclerview)
        XRecyclerView itemExamRecyclerview;
        private int chooseType;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
