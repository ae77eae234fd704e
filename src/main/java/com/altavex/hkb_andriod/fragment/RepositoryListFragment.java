/*
 * Shows the knowledge-base categories as a list and, when one is tapped, opens that category's
 * full list in RepositoryListActivity. initData reads the token and sets up the recycler; every
 * lazy resume and every pull-to-refresh asks the presenter for page 1 of category 0. The presenter
 * reports back through showData, showErrorData or showError. These fill the single adapter that
 * getAdapter creates on first use, or switch the content layout to its empty or error view.
 */
package com.altavex.hkb_andriod.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XSLazyFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.home.RepositoryListActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.adapter.RepositoryAssortDatabaseAdapter;
import com.altavex.hkb_andriod.model.RepositoryAssortData;
import com.altavex.hkb_andriod.present.home.RepositorysAssortP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.view.LoginDialog;
import com.altavex.hkb_andriod.view.StateView;

import java.util.List;

/**
 * @Function 知识库模块
 */
public class RepositoryListFragment extends XSLazyFragment<RepositorysAssortP> {
    @BindView(R.id.course_list_recycler)
    XRecyclerContentLayout courseListRecycler;
    private String accessToken;
    private int per_page = 20;
    /**
     * Fixed at 0 here and sent with each request.
     */
    private int category = 0;
    private StateView errorView;
    private List<RepositoryAssortData.DataBean> list;
    private RepositoryAssortDatabaseAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        accessToken = SharedPref.getInstance(getActivity()).getString("token", "");
        initRecycler();
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Each lazy resume reloads page 1, not only the first one.
        getP().loadRepositoryData(accessToken, category, 1, per_page);
    }

    /*
       组装 RecyclerView代码
    */
    private void initRecycler() {

        courseListRecycler.getRecyclerView().verticalLayoutManager(getActivity());
        courseListRecycler.getRecyclerView().setAdapter(getAdapter());
        courseListRecycler.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 1 with the same category and page size.
                getP().loadRepositoryData(accessToken, category, 1, per_page);
            }

            @Override
            public void onLoadMore(int page) {

            }
        });
        if (errorView == null) {
            errorView = new StateView(getActivity());
        }
        courseListRecycler.errorView(errorView);
        // Loading and empty states use inflated layouts; errors use the StateView kept in
        // errorView.
        courseListRecycler.loadingView(View.inflate(getActivity(), R.layout.view_loading, null));
        courseListRecycler.emptyView(View.inflate(getActivity(), R.layout.view_empty, null));
        courseListRecycler.getRecyclerView().useDefLoadMoreView();
    }

    private SimpleRecAdapter getAdapter() {
        // Created once and reused, so showData always writes to the adapter that is set on the
        // recycler.
        if (adapter == null) {
            adapter = new RepositoryAssortDatabaseAdapter(getActivity());
            adapter.setOnRepositoryItemClickListener(new RepositoryAssortDatabaseAdapter.onRepositoryItemClickListener() {
                @Override
                public void toMoreList(int position, String categoryName, String categoryId) {
                    // Passes the tapped category's id, name and list position to
                    // RepositoryListActivity.
                    Router.newIntent(getActivity())
                            .putString("categoryId", categoryId)
                            .putString("categoryName", categoryName)
                            .putInt("pos", position)
                            .to(RepositoryListActivity.class)
                            .launch();
                }
            });
        }

        return adapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_list;
    }

    @Override
    public RepositorysAssortP newP() {
        return new RepositorysAssortP();
    }

    public static RepositoryListFragment newInstance() {
        return new RepositoryListFragment();
    }

    /**
     * @param page       页码
     * @param errorValue 错误码
     * @param error      错误信息
     * @Function 接口调用失败
     */
    public void showErrorData(int page, int errorValue, String error) {
        // Code 5 shows the empty view whatever the page.
        if (errorValue == 5) {
            courseListRecycler.showEmpty();
        } else if (errorValue == 4) {
            // Code 4 opens a dialog that can't be cancelled; its confirm button starts
            // LoginActivity in a new task and clears this one.
            final LoginDialog loginDialog = new LoginDialog(getActivity());
            ((TextView) loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();
                    Router.newIntent(getActivity())
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .to(LoginActivity.class)
                            .launch();

                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        } else {
            // Other codes replace the list with the error view only on page 1; on later pages the
            // loaded rows stay and the message is shown as a short toast.
            if (page == 1) {
                courseListRecycler.showError();
            } else {
                ToastUtil.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * @param error 网络请求信息
     */
    public void showError(NetError error) {
        // A null error leaves the view as it is.
        if (error != null) {
            courseListRecycler.showError();
        }
    }
    /**
     * @param page 页码
     * @param data 接口内容
     */
    public void showData(int page, RepositoryAssortData data) {
        try {
            // Null data is ignored; page 1 replaces the rows, later pages append, and an adapter
            // left empty afterwards shows the empty view, while any exception shows the error
            // view.
            if (data != null) {
                if (page > 1) {
                    getAdapter().addData(data.getData());
                } else {
                    getAdapter().setData(data.getData());
                }
                if (getAdapter().getItemCount() < 1) {
                    courseListRecycler.showEmpty();
                }
            }

        } catch (Exception e) {
            courseListRecycler.showError();
        }
    }
}
