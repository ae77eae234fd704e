/*
 * Shows a paged, pull-to-refresh list of welfare items for one type, which is passed in through
 * the fragment arguments. initData reads the stored token and the type, then wires up the recycler
 * view. Each lazy resume and each refresh requests page 1 from WelfaresP with a page size of 10,
 * and load-more requests the page it is given. Results come back through showData, while failures
 * come back through showErrorData or showError. Tapping an item with tag 0 opens
 * WelfareDetailActivity with the token and the item id.
 */
package com.altavex.hkb_andriod.fragment;

import android.app.Dialog;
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
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.home.WelfareDetailActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.adapter.WalfareListAdapter;
import com.altavex.hkb_andriod.model.WelfareData;
import com.altavex.hkb_andriod.present.home.WelfaresP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.view.LoginDialog;
import com.altavex.hkb_andriod.view.StateView;

/**
 * 我的福利
 */

public class WelfareFragment extends XSLazyFragment<WelfaresP> {

    @BindView(R.id.course_list_recycler)
    XRecyclerContentLayout fragmentWelfareRecyclerlayout;
    /**
     * Holds the "type" argument; it stays 0 when the fragment has no arguments.
     */
    private int mtype;//页面状态
    private String accessToken;
    private WalfareListAdapter adapter;
    private int per_page = 10;
    /**
     * Last page number requested by load-more; showData reports Max_page+1 as the total so that
     * one further load-more stays possible.
     */
    private int Max_page = 1;
    StateView errorView;
    private Dialog waitingDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The token is read only here, so it keeps the value stored when the view was set up; a
        // missing token becomes "".
        accessToken = SharedPref.getInstance(getActivity()).getString("token", "");

        Bundle mBundle = getArguments();
        if (mBundle != null) {
            mtype = mBundle.getInt("type");
        }

        initRecyclerView();
    }

    /**
     * Putting the type in the arguments lets initData read it back after the fragment is
     * recreated.
     */
    public static WelfareFragment newInstance(int type) {
        WelfareFragment fragment = new WelfareFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Reloads page 1 on every lazy resume, so the list is fresh when the user comes back from
        // the detail screen.
        getP().getWelfares(accessToken, mtype, 1, per_page);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_list;
    }

    @Override
    public WelfaresP newP() {
        return new WelfaresP();
    }

    public void showError(NetError error) {
        if (error != null)
            fragmentWelfareRecyclerlayout.showError();
    }

    /**
     * errorValue 4 means a forced logout and 5 means no data. Any other value shows the error view
     * on page 1, or a toast with err on later pages.
     */
    public void showErrorData(int page, int errorValue, String err) {
        if (errorValue == 4) {
            final LoginDialog loginDialog = new LoginDialog(getActivity());
            ((TextView) loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loginDialog.dismiss();
                    Router.newIntent(getActivity())
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .to(LoginActivity.class)
                            .launch();
                }
            });
            // Blocking cancel forces the user through the button, which clears the task and opens
            // the login screen.
            loginDialog.setCancelable(false);
            loginDialog.show();
        } else if (errorValue == 5) {
            // On load-more, setPage(page, Max_page) marks the end of the list; for example, page 3
            // with Max_page 3 gives setPage(3, 3). On page 1 the empty view is shown instead.
            if (page > 1) {
                fragmentWelfareRecyclerlayout.getRecyclerView().setPage(page, Max_page);
            } else {
                fragmentWelfareRecyclerlayout.showEmpty();
            }
        } else {
            if (page == 1) {
                fragmentWelfareRecyclerlayout.showError();
            } else {
                ToastUtil.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Page 1 replaces the list and later pages append to it. For example, showData(2, …) after
     * load-more of page 2 gives setPage(2, 3).
     */
    public void showData(int page, WelfareData data) {
        if (page > 1) {
            getAdapter().addData(data.getData().getWelfares());
        } else {
            getAdapter().setData(data.getData().getWelfares());
        }
        fragmentWelfareRecyclerlayout.getRecyclerView().setPage(page, Max_page+1);
        // Only reached with zero items after the merge, which in practice means a first page that
        // came back empty.
        if (adapter.getItemCount() < 1) {
            fragmentWelfareRecyclerlayout.showEmpty();
        }
    }

    private void initRecyclerView() {
        // Order: layout manager, adapter, refresh and load-more listener, state views, then the
        // default load-more footer.
        setLayoutManager(fragmentWelfareRecyclerlayout.getRecyclerView());
        fragmentWelfareRecyclerlayout.getRecyclerView().setAdapter(getAdapter());
        fragmentWelfareRecyclerlayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getP().getWelfares(accessToken, mtype, 1, per_page);
            }

            @Override
            public void onLoadMore(int page) {
                getP().getWelfares(accessToken, mtype, page, per_page);
                // Recorded so that showData and showErrorData can compute the total page count.
                Max_page = page;
            }
        });

        // Reuses the same StateView if the recycler view is set up again.
        if (errorView == null) {
            errorView = new StateView(getActivity());
        }
        fragmentWelfareRecyclerlayout.errorView(errorView);
        fragmentWelfareRecyclerlayout.loadingView(View.inflate(getActivity(), R.layout.view_loading, null));
        fragmentWelfareRecyclerlayout.emptyView(View.inflate(getActivity(), R.layout.view_empty, null));
        fragmentWelfareRecyclerlayout.getRecyclerView().useDefLoadMoreView();
    }

    @SuppressWarnings("unchecked")
    private void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.verticalLayoutManager(getActivity());
    }

    /**
     * Creates the adapter and its click callback once; later calls return the same instance.
     */
    private SimpleRecAdapter getAdapter() {
        if (adapter == null) {
            adapter = new WalfareListAdapter(getActivity());
            adapter.setRecItemClick(new RecyclerItemCallback<WelfareData.DataBean.WelfaresBean, WalfareListAdapter.ViewHolder>() {
                @Override
                public void onItemClick(int position, WelfareData.DataBean.WelfaresBean model, int tag, WalfareListAdapter.ViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // Only tag 0 opens the detail screen; other tags are ignored.
                    switch (tag) {
                        case 0:
                            Router.newIntent(getActivity())
                                    .putString("accessToken", accessToken)
                                    .putString("welfareId", model.getId())
                                    .to(WelfareDetailActivity.class)
                                    .launch();
                            break;
                    }
                }
            });
        }
        return adapter;
    }
}
