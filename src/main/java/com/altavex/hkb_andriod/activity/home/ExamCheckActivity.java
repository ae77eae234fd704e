/*
 * Lists the wrong answers passed in the intent extra "listExamina". initData sets up the toolbar
 * with a back arrow that finishes the screen, reads the list and hands it to ExamCheckAdapter in a
 * vertical layout. There is no presenter, because newP returns null.
 */
package com.altavex.hkb_andriod.activity.home;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.adapter.ExamCheckAdapter;
import com.altavex.hkb_andriod.adapter.ExamSelectAdapter;
import com.altavex.hkb_andriod.model.ExamData;

import java.util.ArrayList;
import java.util.List;

/**
 * 错题查看界面
 */

public class ExamCheckActivity extends XSwipeActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.exam_check_rectckerview)
    XRecyclerView examRecycler;
    //错题数据
    private List<ExamData.DataBean.ExaminationsBean> listErrorExam = new ArrayList<>();

    private ExamCheckAdapter listAdapter;

    private ExamSelectAdapter selectAdapter;

    //  开启新页面滚动标记
    private boolean mShouldScroll;
    //滚动位置
    private int mToPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_check;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        toolbar.setTitle(R.string.weixuexi);//在设置SupportActionBar之前，就应该调用Toolbar的setTitle方法来设置标题
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//显示ActionBar上的返回箭头
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                    finish();
            }
        });
        // The cast is unchecked. If the extra is absent, getSerializableExtra returns null, and
        // that null goes to the adapter.
        listErrorExam = (List<ExamData.DataBean.ExaminationsBean>) getIntent().getSerializableExtra("listExamina");

        //初始化适配器
        initAdapter();
    }

    //    初始化适配器
    private void initAdapter() {

        // The adapter gets the list from the intent directly, so the screen shows it in the order
        // it arrived.
        examRecycler.verticalLayoutManager(this)
                .setAdapter(listAdapter = new ExamCheckAdapter(this, listErrorExam));
    }

    //RecyclerView移动到当前位置，区分情况使用smoothScrollBy
    private void smoothMoveToPosition(int position) {
        // The same two-step jump as the exam screen: above the first visible item scrolls straight
        // there, on-screen items are aligned to the top by their offset, and lower targets are
        // remembered.
        int firstItem = examRecycler.getChildLayoutPosition(examRecycler.getChildAt(0));
        int lastItem = examRecycler.getChildLayoutPosition(examRecycler.getChildAt(examRecycler.getChildCount() - 1));
        if (position < firstItem) {
            //如果跳转位置firstItem 之前(滑动后不可见)，使用smoothScrollToPosition
            examRecycler.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            //跳转位置在firstItem 和lastItem之间(显示在当前屏幕)，smoothScrollBy
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < examRecycler.getChildCount()) {
                int top = examRecycler.getChildAt(movePosition).getTop();
                examRecycler.smoothScrollBy(0, top);
            }
        } else {
            //如果要跳转的位置在lastItem 之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置，并记录目标位置
            examRecycler.smoothScrollToPosition(position);
            // The listener below uses this flag and position for the second pass once scrolling
            // stops.
            mShouldScroll = true;
            mToPosition = position;
        }
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Repeats the jump once the list is idle, when the target is on screen and takes the
            // middle branch.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mShouldScroll) {
                mShouldScroll = false;
                smoothMoveToPosition(mToPosition);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };
    @Override
    public Object newP() {
        // With a null presenter, this screen makes no getP() calls.
        return null;
    }
}
