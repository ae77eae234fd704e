/*
 * Shows the user's study records as a paged, refreshable list, with the red coin count passed in
 * by the caller shown above it. initData reads the stored token, sets up the toolbar and the list,
 * then asks the presenter from getP() for page 1. Refresh asks again for page 1 and load-more asks
 * for the page it is given. The presenter answers through showData or one of the showError
 * overloads, which fill or extend the adapter and switch the list between its data, empty and
 * error views. Max_page is written on load-more and read whenever the list's page bounds are set.
 */
package com.altavex.hkb_andriod.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.adapter.StudyAdapter;
import com.altavex.hkb_andriod.model.MystudyData;
import com.altavex.hkb_andriod.present.my.StudyP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.view.LoginDialog;
import com.altavex.hkb_andriod.view.StateView;

import java.util.List;

/**
 * 我的学习
 */
public class MyStudy extends XSwipeActivity<StudyP> {

    @BindView(R.id.my_coin)
    TextView myCoin;
    @BindView(R.id.study_recycler_view)
    XRecyclerContentLayout studyRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Read once from the "redcoin" intent extra and used only for the coin text.
     */
    private String redCoin;
    /**
     * Page size sent with every request.
     */
    private int per_page = 20;
    /**
     * Last page number requested through load-more; a refresh leaves it as it is.
     */
    private int Max_page = 1;
    private String accessToken;

    private StudyAdapter studyAdapter;
    private List<MystudyData.DataBean.ListBean> list;

    @Override
    public int getLayoutId() {
        return R.layout.activity_study;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SharedPref sp = SharedPref.getInstance(this);
        // Empty string when no token has been saved; it is still sent with each request.
        accessToken = sp.getString("token", "");
        redCoin = getIntent().getStringExtra("redcoin");
        toolbar.setTitle("我的学习");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myCoin.setText("我的剩余红币" + redCoin + "枚");
        initAdapter();
        // The first load is requested only after initAdapter, so the adapter and the state views
        // are in place before any result arrives.
        getP().getmyStudyRecord(accessToken, 1, per_page);
    }

    /**
     * 将XRecyclerContentLayout传入，直接完事
     */
    private void initAdapter() {
        setLayoutManager(studyRecyclerView.getRecyclerView());
        studyRecyclerView.getRecyclerView().setAdapter(getAdapter());
        studyRecyclerView.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {

            @Override
            public void onRefresh() {
                getP().getmyStudyRecord(accessToken, 1, per_page);
            }

            @Override
            public void onLoadMore(int page) {
                getP().getmyStudyRecord(accessToken, page, per_page);
                // Max_page changes only here, so showData can set the total one page past the
                // latest load-more request.
                Max_page = page;
            }
        });

        // Created once; later setups reuse the same view.
        if (errorView == null) {
            errorView = new StateView(this);
        }
        studyRecyclerView.errorView(errorView);
        studyRecyclerView.loadingView(View.inflate(this, R.layout.view_loading, null));
        studyRecyclerView.emptyView(View.inflate(this, R.layout.view_empty, null));
        studyRecyclerView.getRecyclerView().useDefLoadMoreView();
    }

    private void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.verticalLayoutManager(this);
    }

    private SimpleRecAdapter getAdapter() {
        if (studyAdapter == null) {
            studyAdapter = new StudyAdapter(this);

        }
        return studyAdapter;
    }

    /**
     * Page 1 replaces the adapter's items and any later page appends to them. Example: after
     * load-more for page 3, Max_page is 3, so setPage(3, 4) keeps the total one ahead of the
     * current page. If the adapter is still empty afterwards the empty view is shown. Any
     * exception while reading the nested data, such as a null getData(), switches the list to its
     * error view. A null data does nothing.
     */
    public void showData(int page, MystudyData data) {
        try {
            if (data != null) {
                if (page > 1) {
                    getAdapter().addData(data.getData().getList());
                } else {
                    getAdapter().setData(data.getData().getList());
                }
                studyRecyclerView.getRecyclerView().setPage(page, Max_page + 1);
                if (getAdapter().getItemCount() < 1) {
                    studyRecyclerView.showEmpty();
                }
            }
        } catch (Exception e) {
            studyRecyclerView.showError();
        }
    }

    private StateView errorView;

    /**
     * Network failures switch the list to its error view; a null error is ignored.
     */
    public void showError(NetError error) {
        if (error != null) {
            studyRecyclerView.showError();
        }
    }

    /**
     * The whole method does nothing when the message is null.
     */
    public void showError(int page, int errorValue, String error) {
        if (error != null) {
            if (errorValue == 4) {
                //tokine过期
                LoginDialog loginDialog = new LoginDialog(this);
                ((TextView) loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
                loginDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loginDialog.dismiss();
                        Router.newIntent(MyStudy.this)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .to(LoginActivity.class)
                                .launch();
                    }
                });
                // The dialog cannot be dismissed by back or outside taps, so its button is the
                // only way out; that button clears the task and opens LoginActivity in a new one.
                loginDialog.setCancelable(false);
                loginDialog.show();
            } else if (errorValue == 5) {
                //数据值空
                if (page > 1) {
                    // On later pages current and total are both set to the page, unlike showData's
                    // Max_page + 1. On page 1 the empty view is shown instead.
                    studyRecyclerView.getRecyclerView().setPage(page, Max_page);
                } else {
                    studyRecyclerView.showEmpty();
                }
            } else {
                // Any other code only toasts the server message and leaves the list state
                // unchanged.
                ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Supplies the presenter that getP() returns.
     */
    @Override
    public StudyP newP() {
        return new StudyP();
    }

}
