/*
 * Shows a paged list of organization activities fetched by the AdditionListP presenter using the
 * token stored under "additionToken", and routes to the add, detail and login screens. initData
 * reads the token, sets up the toolbar, the recycler and the two buttons, then requests page 1.
 * Refresh and load-more requests go through the same presenter call, and the presenter answers
 * through showData, showErrorData or showError. MAX_page tracks the highest page requested by
 * load-more and supplies the page totals given to the recycler. Back presses are consumed, and the
 * process exits only when a second press comes within two seconds.
 */
package com.altavex.hkb_andriod.activity.addition;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.adapter.AdditionlistAdapter;
import com.altavex.hkb_andriod.model.addition.AdditionListData;
import com.altavex.hkb_andriod.present.group.AdditionListP;
import com.altavex.hkb_andriod.view.LoginDialog;
import com.altavex.hkb_andriod.view.StateView;

public class AdditionListActvity extends XActivity<AdditionListP> {


    @BindView(R.id.additionlist_add)
    ImageView addition_add;
    @BindView(R.id.additionlist_exit)
    ImageView addition_exit;
    @BindView(R.id.additionlist_xrecycler)
    XRecyclerContentLayout xRecyclerContentLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.additionlist_container)
    CoordinatorLayout container;
    /**
     * Page size sent with every list request, including refresh, load-more and retries.
     */
    private int per_page = 20;
    /**
     * Highest page asked for by load-more, starting at 1; showData passes one more than this as
     * the total, while the error paths pass it unchanged.
     */
    private int MAX_page = 1;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 means
     * the first press always shows the hint.
     */
    private long exitTime = 0;
    private AdditionlistAdapter adapter;
    private StateView errorView;
    private String accessToken;

    @Override
    public void initData(Bundle savedInstanceState) {
        accessToken = SharedPref.getInstance(this).getString("additionToken","");
        toolbar.setTitle("组织活动");
        setSupportActionBar(toolbar);
        initRecyclerView();
        initView();
        // The recycler and its adapter are set up before the first request, because the response
        // lands in showData, which fills that adapter.
        getP().getAdditionList(accessToken, 1, per_page);
    }

    private void initView() {
        addition_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.newIntent(AdditionListActvity.this).to(AddAdditionActivity.class).launch();
            }
        });
        addition_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog can't be dismissed by tapping outside; only the positive button logs
                // out, and the negative button just closes it.
                AlertDialog.Builder builder = new AlertDialog.Builder(AdditionListActvity.this)
                        .setTitle("提示")
                        .setMessage("是否退出？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // LoginActivity starts in a fresh task that clears the back stack,
                                // then every stored preference is cleared, including the token and
                                // the isAdditionLogin flag that GroupLoginActivity wrote.
                                Router.newIntent(AdditionListActvity.this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).to(LoginActivity.class).launch();
                                SharedPref sp = SharedPref.getInstance(AdditionListActvity.this);
                                sp.clear();


                            }

                        }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }

                        }).setCancelable(false);

                builder.
                        show();
            }
        });
    }

    private void initRecyclerView() {
        setLayoutManager(xRecyclerContentLayout.getRecyclerView());
        xRecyclerContentLayout.getRecyclerView().setAdapter(getAdapter());
        // Refresh always restarts at page 1; load-more requests the page the recycler supplies and
        // records it in MAX_page.
        xRecyclerContentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getP().getAdditionList(accessToken, 1, per_page);
            }

            @Override
            public void onLoadMore(int page) {
                getP().getAdditionList(accessToken, page, per_page);
                MAX_page = page;
            }


        });

        // The error view is created once, so the error handlers can later attach a retry click to
        // the same instance that the layout shows.
        if (errorView == null) {
            errorView = new StateView(this);
        }

        xRecyclerContentLayout.errorView(errorView);
        xRecyclerContentLayout.loadingView(View.inflate(this, R.layout.view_loading, null));
        xRecyclerContentLayout.emptyView(View.inflate(this, R.layout.view_empty, null));
        xRecyclerContentLayout.getRecyclerView().useDefLoadMoreView();
    }


    private void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.verticalLayoutManager(this);
    }

    /**
     * The adapter is created lazily once; an item click opens AdditionDetailActivity with the
     * item's id under "id".
     */
    private SimpleRecAdapter getAdapter() {
        if (adapter == null) {
            adapter = new AdditionlistAdapter(this);
            adapter.setRecItemClick(new RecyclerItemCallback<AdditionListData.DataBean.ListBean, AdditionlistAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, AdditionListData.DataBean.ListBean model, int tag, AdditionlistAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    Router.newIntent(AdditionListActvity.this).putString("id",model.getId()).to(AdditionDetailActivity.class).launch();
                }
            });
        }
        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_additionlist;
    }

    @Override
    public AdditionListP newP() {
        return new AdditionListP();
    }

    /**
     * Page 1 replaces the list and later pages append to it. Example: the first response with
     * MAX_page 1 gives setPage(1, 2); after onLoadMore(2) sets MAX_page to 2, page 2 gives
     * setPage(2, 3), so loading more stays possible. If the adapter holds no items after the
     * update, the empty view shows. Any exception, such as one thrown when data or its list is
     * null, shows the error view instead.
     */
    public void showData(int page, AdditionListData data) {
        try {
            if (page > 1) {
                getAdapter().addData(data.getData().getList());
            } else {
                getAdapter().setData(data.getData().getList());
            }
            xRecyclerContentLayout.getRecyclerView().setPage(page, MAX_page + 1);
            if (getAdapter().getItemCount() < 1) {
                xRecyclerContentLayout.showEmpty();
            }
        } catch (Exception e) {
            xRecyclerContentLayout.showError();
        }
    }

    /**
     * The branch depends on the server return value. 57 stops paging on later pages or shows the
     * empty view on page 1. 4 shows a non-cancellable dialog whose button returns to LoginActivity
     * in a new task. Any other value is treated like a network failure.
     */
    public void showErrorData(int page, int returnValue, String error) {
        if (returnValue == 57) {
            if (page > 1) {
                // The total passed here is MAX_page, which equals the page load-more just
                // requested, so the recycler treats the current page as the last one.
                xRecyclerContentLayout.getRecyclerView().setPage(page, MAX_page);
            } else {
                xRecyclerContentLayout.showEmpty();
            }
        } else if (returnValue == 4) {

            final LoginDialog loginDialog = new LoginDialog(AdditionListActvity.this);
            ((TextView)loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();
                    Router.newIntent(AdditionListActvity.this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK).to(LoginActivity.class).launch();
                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();

        } else {
            if (page > 1) {
                xRecyclerContentLayout.getRecyclerView().setPage(page, MAX_page);
            } else {
                xRecyclerContentLayout.showError();
                // Tapping the error view retries page 1; the listener is replaced on each failure
                // rather than stacked.
                errorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getP().getAdditionList(accessToken, 1, per_page);
                    }
                });
            }
        }
    }

    /**
     * A network failure on a later page stops paging at MAX_page; on page 1 it shows the error
     * view, and tapping it retries page 1.
     */
    public void showError(int page, NetError error) {
        if (page > 1) {
            xRecyclerContentLayout.getRecyclerView().setPage(page, MAX_page);
        } else {
            xRecyclerContentLayout.showError();
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getP().getAdditionList(accessToken, 1, per_page);
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Only a back key-down is consumed here; other keys go to the superclass. Example: a press
        // at time t shows the hint and sets exitTime to t; a second press at t+1500 finishes the
        // activity and exits the process, while a press at t+2500 shows the hint again and resets
        // exitTime.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Snackbar.make(container, "再按一次退出程序", Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                exitTime = System.currentTimeMillis();

            } else {
                finish();
                System.exit(0);
            }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;

    }


}
