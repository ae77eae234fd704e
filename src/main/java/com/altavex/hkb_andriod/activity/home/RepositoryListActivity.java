/*
 * Shows a paged list of repositories for one category, whose id and name arrive as intent extras,
 * and opens a reading screen when an item is tapped. Each resume and pull-to-refresh asks the
 * presenter for page 1, and load-more asks for the requested page. The presenter reports back
 * through showData, showErrorData or showError, which fill the adapter or switch the content
 * layout to its empty or error view. Paging relies on Max_page, which load-more updates and the
 * result callbacks pass to setPage.
 */
package com.altavex.hkb_andriod.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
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
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.adapter.RepositoryAssortListDetailAdapter;
import com.altavex.hkb_andriod.fragment.RepositoryListFragment;
import com.altavex.hkb_andriod.model.RepositoryAssortData;
import com.altavex.hkb_andriod.present.home.RepositorysAssortDetaiP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.view.LoginDialog;
import com.altavex.hkb_andriod.view.StateView;

import java.util.List;

public class RepositoryListActivity  extends XSwipeActivity<RepositorysAssortDetaiP> {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.toolbar_bottom_line)
    View toolbarBottomLine;

    @BindView(R.id.newslist_xrecycler)
    XRecyclerContentLayout xRecyclerContentLayout;
    /**
     * Created lazily by getAdapter so the recycler and the result callbacks share one instance.
     */
    private RepositoryAssortListDetailAdapter adapter;
    private StateView errorView;
    private int categoryId = 0;
    private int per_page = 20;
    /**
     * Holds the last page number requested by load-more and is used as the page bound given to
     * setPage.
     */
    private int Max_page = 1;
    private String accessToken;
    private String categoryName;

    @Override
    public void initData(Bundle savedInstanceState) {

        accessToken = SharedPref.getInstance(this).getString("token", "");
        // The intent must carry "categoryId" as a numeric string, because a missing or non-numeric
        // value makes Integer.valueOf throw.
        categoryId = Integer.valueOf(getIntent().getStringExtra("categoryId"));
        categoryName = getIntent().getStringExtra("categoryName");

        toolbar.setTitle(categoryName);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initRecycler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so the list refreshes after returning from the
        // reading screen.
        loadData(1);
    }

    private void loadData(int page) {
         getP().loadRepositoryData(accessToken, categoryId, page, per_page);
    }
    private void initRecycler() {

        setLayoutManager(xRecyclerContentLayout.getRecyclerView());

        xRecyclerContentLayout.getRecyclerView().setAdapter(getAdapter());

        xRecyclerContentLayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadData(1);
            }

            @Override
            public void onLoadMore(int page) {
                loadData(page);
                // Remembers the requested page so the later result callback can compute the page
                // bound from it.
                Max_page = page;
            }
        });

        // Reuses an existing error view so only one StateView is created for this activity.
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

    private SimpleRecAdapter getAdapter() {
        if (adapter == null) {
            adapter = new RepositoryAssortListDetailAdapter(this);
            // A tap copies the item's id, time, comment fields and title as string extras for
            // RepositoryReadActivity.
            adapter.setOnRepositoryItemClickListener(new RepositoryAssortListDetailAdapter.onRepositoryItemClickListener() {
                @Override
                public void toDetail(int position, List<RepositoryAssortData.DataBean.RepositorysBean> dataBeans) {
                    Router.newIntent(RepositoryListActivity.this)
                            .putString("repositoryId", dataBeans.get(position).getRepositoryId())
                            .putString("time", dataBeans.get(position).getResidenceTime())
                            .putString("commentCount", dataBeans.get(position).getCommentCount())
                            .putString("availableComment", dataBeans.get(position).getAvailableComment())
                            .putString("title", dataBeans.get(position).getTitle())
                            .to(RepositoryReadActivity.class)
                            .launch();
                }
            });
        }

        return adapter;
    }

    public static RepositoryListFragment newInstance() {
        return new RepositoryListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_newslist;
    }

    @Override
    public RepositorysAssortDetaiP newP() {
        return new RepositorysAssortDetaiP();
    }

    /**
     * Any non-null network error replaces the list with the error view, whichever page was
     * requested.
     */
    public void showError(NetError error) {
        if (error != null) {
            xRecyclerContentLayout.showError();
        }
    }

    public void showErrorData(int newPage, int code, String msg) {
        if (msg != null) {

            // With this code, an empty page 1 shows the empty view, and a later page only updates
            // paging with Max_page as the bound.
            if (code == 5) {
                if (newPage > 1)
                    xRecyclerContentLayout.getRecyclerView().setPage(newPage, Max_page);
                else
                    xRecyclerContentLayout.showEmpty();
            } else if (code == 4) {

                // With this code, a dialog that cannot be cancelled is shown instead of the list.
                LoginDialog loginDialog = new LoginDialog(this);
                TextView textView = (TextView) loginDialog.getTextView();
                textView.setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");

                loginDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loginDialog.dismiss();
                        // Clearing the task means the user cannot go back to this list from the
                        // login screen.
                        Router.newIntent(RepositoryListActivity.this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .to(LoginActivity.class).launch();
                    }
                });
                loginDialog.setCancelable(false);
                loginDialog.show();
            } else if (newPage == 1) {
                xRecyclerContentLayout.showError();
            } else {
                ToastUtil.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Only the first element of data.getData() supplies rows, and any further elements are
     * ignored.
     */
    public void showData(int newPage, RepositoryAssortData data) {

        if (data.getData().size() > 0) {
            try {
                // Later pages are appended, while page 1 replaces the rows so a refresh does not
                // duplicate them.
                if (newPage > 1)
                    getAdapter().addData(data.getData().get(0).getRepositorys());
                else
                    getAdapter().setData(data.getData().get(0).getRepositorys());

                // Passing one more than Max_page keeps load-more available, so after page 2 loads
                // the call is setPage(2, 3).
                xRecyclerContentLayout.getRecyclerView().setPage(newPage, Max_page + 1);

                // A first page whose element holds no repositories still ends in the empty view.
                if (getAdapter().getItemCount() < 1)
                    xRecyclerContentLayout.showEmpty();
            } catch (Exception ex) {
                // Any exception while binding, for example from a null repository list, shows the
                // error view.
                xRecyclerContentLayout.showError();
            }
        } else {
            // An empty data list on a later page passes Max_page as the bound, so setPage(3, 3)
            // follows a load of page 3.
            if (newPage > 1)
                xRecyclerContentLayout.getRecyclerView().setPage(newPage, Max_page);
            else
                xRecyclerContentLayout.showEmpty();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, and returning false reports the key event as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
}
