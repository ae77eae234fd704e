/*
 * Shows the user's welfare records as a paged, refreshable list and opens a detail screen for a
 * tapped item. Page 1 is requested in onResume rather than in initData, so the list reloads each
 * time the screen comes back to the front, including on return from the detail screen. Refresh and
 * load-more ask the presenter again. Results come back through showData or the showError
 * overloads, which fill or extend the adapter and switch the list between data, empty and error
 * views. Max_page records the last page requested through load-more and bounds the list's paging.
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
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.activity.home.WelfareDetailActivity;
import com.altavex.hkb_andriod.adapter.MyWelfareAdapter;
import com.altavex.hkb_andriod.model.MywelfareData;
import com.altavex.hkb_andriod.present.my.MyWelfaresP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.view.LoginDialog;
import com.altavex.hkb_andriod.view.StateView;

/**
 * 我的公益
 */
public class MyWelareActivity extends XSwipeActivity<MyWelfaresP> {


    @BindView(R.id.comen_xrecyclerview)
    XRecyclerContentLayout welfareRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Page size sent with every request.
     */
    private int per_page = 20;
    /**
     * Last page number requested through load-more; refresh and onResume leave it as it is.
     */
    private int Max_page = 1;
    private String accessToken;

    private MyWelfareAdapter welfareAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.commen_xrecyclerview;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SharedPref sp = SharedPref.getInstance(this);
        // Empty string when no token has been saved; it is still sent with each request and passed
        // to the detail screen.
        accessToken = sp.getString("token", "");
        toolbar.setTitle("我的公益");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the first display and every return both reload from page 1.
        getP().getmyWelfares(accessToken, 1, per_page);
    }

    /**
     * 将XRecyclerContentLayout传入，直接完事
     */
    private void initAdapter() {
        setLayoutManager(welfareRecyclerView.getRecyclerView());
        welfareRecyclerView.getRecyclerView().setAdapter(getAdapter());
        welfareRecyclerView.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {

            @Override
            public void onRefresh() {
                getP().getmyWelfares(accessToken, 1, per_page);
            }

            @Override
            public void onLoadMore(int page) {
                getP().getmyWelfares(accessToken, page, per_page);
                // Max_page changes only here, so showData can set the total one page past the
                // latest load-more request.
                Max_page = page;
            }
        });

        // Created once; later setups reuse the same view.
        if (errorView == null) {
            errorView = new StateView(this);
        }
        welfareRecyclerView.errorView(errorView);
        welfareRecyclerView.loadingView(View.inflate(this, R.layout.view_loading, null));
        welfareRecyclerView.emptyView(View.inflate(this, R.layout.view_empty, null));
        welfareRecyclerView.getRecyclerView().useDefLoadMoreView();
    }

    private void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.verticalLayoutManager(this);
    }

    /**
     * Built once. Its click callback opens WelfareDetailActivity with the token under
     * "accessToken" and the tapped item's id under "welfareId".
     */
    private SimpleRecAdapter getAdapter() {
        if (welfareAdapter == null) {
            welfareAdapter = new MyWelfareAdapter(this);
            welfareAdapter.setRecItemClick(new RecyclerItemCallback<MywelfareData.DataBean.ListBean, MyWelfareAdapter.StudyHolder>() {
                @Override
                public void onItemClick(int position, MywelfareData.DataBean.ListBean model, int tag, MyWelfareAdapter.StudyHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    Router.newIntent(MyWelareActivity.this)
                            .putString("accessToken",accessToken)
                            .putString("welfareId",model.getId())
                            .to(WelfareDetailActivity.class)
                            .launch();
                }
            });
        }
        return welfareAdapter;
    }

    /**
     * Page 1 replaces the adapter's items and later pages append. Example: after load-more for
     * page 2, Max_page is 2, so setPage(2, 3). An adapter that is still empty shows the empty
     * view. Any exception while reading the nested data switches the list to its error view. A
     * null data does nothing.
     */
    public void showData(int page, MywelfareData data) {
        try {
            if (data != null) {
                if (page > 1) {
                    getAdapter().addData(data.getData().getList());
                } else {
                    getAdapter().setData(data.getData().getList());
                }
                welfareRecyclerView.getRecyclerView().setPage(page, Max_page + 1);
                if (getAdapter().getItemCount() < 1) {
                    welfareRecyclerView.showEmpty();
                }
            }
        } catch (Exception e) {
            welfareRecyclerView.showError();
        }
    }

    private StateView errorView;

    /**
     * Network failures only toast a fixed message and leave the list state unchanged, unlike the
     * study screen, which shows its error view.
     */
    public void showError(NetError error) {
        if (error != null) {
            ToastUtil.makeText(this,"连接失败，请稍后再试",Toast.LENGTH_SHORT).show();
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
                        Router.newIntent(MyWelareActivity.this)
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
                    welfareRecyclerView.getRecyclerView().setPage(page, Max_page);
                } else {
                    welfareRecyclerView.showEmpty();
                }
            } else {
                // For other codes, page 1 shows the error view because no items are on screen yet.
                // Later pages keep the items already shown and only toast the message.
                if (page == 1) {
                    welfareRecyclerView.showError();
                } else {
                    ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Supplies the presenter that getP() returns.
     */
    @Override
    public MyWelfaresP newP() {
        return new MyWelfaresP();
    }

}
