/*
 * Shows a paged, pull-to-refresh list of organizations for the state passed in the fragment
 * arguments, loaded through OrganizeP.loadOrgnizeData with the stored token and 20 items per page.
 * Page 1 is requested on every lazy resume and on refresh, and onLoadMore asks for later pages;
 * the presenter answers through showData, showErrorData or showError. Max_page follows the latest
 * requested page, so the list keeps offering one more page until an errorValue 5 result marks the
 * current page as the last. Tapping an item opens OrgnizeDetailActivity for that organization.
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
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.home.OrgnizeDetailActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.adapter.OrgnizeListAdapter;
import com.altavex.hkb_andriod.model.OrgnizeData;
import com.altavex.hkb_andriod.present.home.OrganizeP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.view.LoginDialog;
import com.altavex.hkb_andriod.view.StateView;

public class OrgnizeFragment extends XSLazyFragment<OrganizeP>
{
    private OrgnizeListAdapter adapter;
    private StateView errorView;
    private static final int per_page=20;

    @BindView(R.id.course_list_recycler)
    XRecyclerContentLayout orgRecyclerView;

    /**
     * Stays 0 when there are no arguments or no "state" key; it is also passed on to the detail
     * screen.
     */
    private int state = 0;
    /**
     * Starts at 1, so the first showData(1, …) reports 2 pages and load-more is enabled.
     */
    private int Max_page=1;
    private String accessToken;

    @Override
    public int getLayoutId()
    {
        return R.layout.fragment_course_list;
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        accessToken= SharedPref.getInstance(getActivity()).getString("token","");
        Bundle args = getArguments();
        if (args != null)
        {
            state=args.getInt("state");
        }
        initRecyclerView();
    }

    @Override
    protected void onResumeLazy()
    {
        super.onResumeLazy();
        // Each resume restarts at page 1, so showData replaces the list instead of appending.
        getP().loadOrgnizeData(accessToken,state,1,per_page);
    }

    @Override
    public OrganizeP newP()
    {
        return new OrganizeP();
    }

    public void showError(NetError error)
    {
        // Network failures show the error view whatever page was asked for; a null error leaves
        // the view as it is.
        if (error != null)
        {
            orgRecyclerView.showError();
        }
    }

    public void showErrorData(int page, int errorValue, String err)
    {
        // On a later page this ends paging: onLoadMore has already set Max_page to that page, so
        // page 3 becomes setPage(3, 3) and no further load-more is offered. On page 1 the empty
        // view is shown.
        if (errorValue == 5)
        {
            if (page > 1)
                orgRecyclerView.getRecyclerView().setPage(page, Max_page);
            else
                orgRecyclerView.showEmpty();
        }
        else if(errorValue == 4)
        {
            // Non-cancelable dialog whose button clears the task and opens LoginActivity, as in
            // MyFragment.
            final LoginDialog loginDialog=new LoginDialog(getActivity());
            ((TextView)loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    loginDialog.dismiss();
                    Router.newIntent(getActivity()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TASK).to(LoginActivity.class).launch();
                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        } else if (page == 1)
        {
            // Other failures replace the list with the error view only on page 1; on later pages
            // the loaded items stay and a toast shows the message.
            orgRecyclerView.showError();
        }
        else
            ToastUtil.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
    }

    public void showData(int page, OrgnizeData data)
    {
        // Later pages append to the adapter; page 1 replaces its contents.
        if (page>1)
            getAdapter().addData(data.getData().getOrganizations());
        else
            getAdapter().setData(data.getData().getOrganizations());
        // Reports one page past Max_page as the total; after onLoadMore(2), a page-2 result gives
        // setPage(2, 3), so load-more stays enabled.
        orgRecyclerView.getRecyclerView().setPage(page, Max_page + 1);
        // Checked after the update, so an empty page 1 shows the empty view, while an empty later
        // page keeps the items already loaded.
        if (getAdapter().getItemCount() < 1)
            orgRecyclerView.showEmpty();
    }

    private void initRecyclerView()
    {
        setLayoutManager(orgRecyclerView.getRecyclerView());
        orgRecyclerView.getRecyclerView().setAdapter(getAdapter());
        orgRecyclerView.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener()
        {
            @Override
            public void onRefresh()
            {
                    getP().loadOrgnizeData(accessToken,state,1,per_page);
            }

            @Override
            public void onLoadMore(int page)
            {
                    getP().loadOrgnizeData(accessToken,state,page,per_page);
                    // Set as soon as the request is sent, so the response handlers see the page
                    // just requested.
                    Max_page=page;
            }
        });

        if (errorView == null)
            errorView = new StateView(getActivity());
        orgRecyclerView.errorView(errorView);
        orgRecyclerView.loadingView(View.inflate(getActivity(), R.layout.view_loading, null));
        orgRecyclerView.emptyView(View.inflate(getActivity(), R.layout.view_empty, null));
        orgRecyclerView.getRecyclerView().useDefLoadMoreView();

    }

    private void setLayoutManager(XRecyclerView recyclerView)
    {
        recyclerView.verticalLayoutManager(getActivity());
    }

    private SimpleRecAdapter getAdapter()
    {
        // Created lazily so initRecyclerView and showData always use the same adapter.
        if (adapter == null)
        {
            adapter = new OrgnizeListAdapter(getActivity());
            adapter.setRecItemClick(new RecyclerItemCallback<OrgnizeData.DataBean.OrganizationsBean, OrgnizeListAdapter.OrgnizeViewHolder>()
            {
                @Override
                public void onItemClick(int position, OrgnizeData.DataBean.OrganizationsBean model, int tag, OrgnizeListAdapter.OrgnizeViewHolder holder)
                {
                    super.onItemClick(position, model, tag, holder);
                    switch (tag)
                    {
                        // Only tag 0 opens the detail screen; other tags are ignored.
                        case 0:
                            Router.newIntent(getActivity())
                                    .putString("organizationId", model.getOrganizationId())
                                    .putInt("state",state)
                                    .to(OrgnizeDetailActivity.class)
                                    .launch();
                            break;
                    }
                }
            });
        }
        return adapter;
    }

    /**
     * Puts state into the arguments bundle, so it survives fragment recreation and is read back in
     * initData.
     */
    public static OrgnizeFragment newInstance(int state)
    {
        Bundle args = new Bundle();
        OrgnizeFragment fragment = new OrgnizeFragment();
        args.putInt("state", state);
        fragment.setArguments(args);
        return fragment;
    }
}
