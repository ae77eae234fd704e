/*
 * Shows a paged list of activities of one type, loaded through an ActivityP presenter, and opens a
 * detail screen when an item is tapped. newInstance stores the type in the arguments. initData
 * reads that type and the saved token, then sets up the list. Each onResume, pull-to-refresh or
 * load-more asks the presenter for a page. showData and the two showError overloads are where
 * results arrive: they replace or extend the adapter's items and switch the content layout between
 * list, empty and error states.
 */
package com.altavex.hkb_andriod.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.activity.themeactivity.ActivityDetailActivity;
import com.altavex.hkb_andriod.adapter.ActivityListAdapter;
import com.altavex.hkb_andriod.model.ActivityData;
import com.altavex.hkb_andriod.present.ActivityP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.view.LoginDialog;
import com.altavex.hkb_andriod.view.StateView;

import java.util.ArrayList;
import java.util.List;

public class ActivityChildFragment extends XFragment<ActivityP> {

    @BindView(R.id.course_list_recycler)
    XRecyclerContentLayout activityRecyclerContentlayout;
    private ActivityListAdapter adapter;

    private String accessToken;

    /**
     * Page size sent with every request.
     */
    private int per_page = 20;
    /**
     * Last page asked for by load-more. It starts at 1 and only onLoadMore changes it, so refresh
     * never resets it. showData reports MAX_page + 1 as the page count so load-more stays
     * available, and the past-the-end error path reports MAX_page itself to stop it.
     */
    private int MAX_page = 1;
    /**
     * Activity type read from the arguments; it stays 0 when no arguments were set.
     */
    private int mtype;
    StateView errorView;

    /**
     * Puts the type in the arguments bundle under "type", which the fragment keeps when it is
     * re-created, unlike a constructor argument.
     */
    public static ActivityChildFragment newInstance(int type) {
        ActivityChildFragment fragment = new ActivityChildFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The token is read once here, with an empty string when none is stored, and is reused by
        // every later request.
        accessToken = SharedPref.getInstance(getActivity()).getString("token", "");

        Bundle args = getArguments();
        if (args != null) {
            mtype = args.getInt("type");
        }
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads page 1 every time the fragment resumes, so coming back from the detail screen
        // refreshes the list.
        getP().getActivities(accessToken, mtype, 1, per_page);
    }

    /**
     * 初始化RecycleView
     */
    private void initRecyclerView() {
        setLayoutManager(activityRecyclerContentlayout.getRecyclerView());
        activityRecyclerContentlayout.getRecyclerView().setAdapter(getAdapter());
        activityRecyclerContentlayout.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getP().getActivities(accessToken, mtype, 1, per_page);
            }

            @Override
            public void onLoadMore(int page) {
                // Asks for the given page and then records it for the page bounds. After load-more
                // of page 2, for example, a success reports (2, 3) and a past-the-end error
                // reports (2, 2).
                getP().getActivities(accessToken, mtype, page, per_page);
                MAX_page = page;
            }
        });

        // Created only once, so repeated set-up keeps the same StateView as the error view.
        if (errorView == null) {
            errorView = new StateView(getActivity());
        }

        activityRecyclerContentlayout.errorView(errorView);
        activityRecyclerContentlayout.loadingView(View.inflate(getActivity(), R.layout.view_loading, null));
        activityRecyclerContentlayout.emptyView(View.inflate(getActivity(), R.layout.view_empty, null));
        activityRecyclerContentlayout.getRecyclerView().useDefLoadMoreView();
    }


    /**
     * RecycleView展示样式，垂直
     */
    private void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.verticalLayoutManager(getActivity());
    }

    /**
     * 获取适配器
     */
    private SimpleRecAdapter getAdapter() {
        // Built lazily on first use; every later call returns the same adapter.
        if (adapter == null) {
            adapter = new ActivityListAdapter(getActivity());
            adapter.setOnItemListener(new ActivityListAdapter.onItemListener() {
                @Override
                public void onItemClick(int position, List<ActivityData.DataBean.ActiviesBean> model, ActivityListAdapter.ViewHolder holder) {

                    Bundle bundle = new Bundle();
                    // The cast requires model to be an ArrayList of Parcelable items; the tapped
                    // index travels as a string under "position".
                    bundle.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) model);
                    bundle.putString("position", String.valueOf(position));

                    Intent intent = new Intent(getActivity(), ActivityDetailActivity.class);
                    intent.putExtras(bundle);
                    // Shared-element transitions need API 21. The tapped holder's view is shared
                    // under the name "activity_header", which the detail screen must use for the
                    // animation to run. Older versions get a plain start.
                    if (Build.VERSION.SDK_INT >= 21) {
                        startActivity(intent,
                                ActivityOptions.makeSceneTransitionAnimation(getActivity(),
                                        holder.activityMain, "activity_header")
                                        .toBundle());
                    } else {
                        startActivity(intent);
                    }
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
    public ActivityP newP() {
        return new ActivityP();
    }

    public void showError(NetError error) {
        activityRecyclerContentlayout.showError();
    }

    public void showError(int page, int errorValue, String err) {
        // errorValue 4 forces a fresh login. The dialog cannot be cancelled, and its button starts
        // LoginActivity in a new task with the old task cleared.
        if (errorValue == 4) {
            LoginDialog loginDialog = new LoginDialog(getActivity());
            ((TextView) loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();
                    Router.newIntent(getActivity()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).to(LoginActivity.class).launch();
                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        } else if (errorValue == 5) {
            // For errorValue 5 past page 1, paging is capped at the current page so load-more
            // stops and the loaded items stay. On page 1 the list shows as empty.
            if (page > 1) {
                activityRecyclerContentlayout.getRecyclerView().setPage(page, MAX_page);
            } else {
                activityRecyclerContentlayout.showEmpty();
            }
        } else {
            // Other errors replace the list with the error view only on the first page; on later
            // pages the loaded items stay and the message is toasted.
            if (page == 1) {
                activityRecyclerContentlayout.showError();
            } else {
                ToastUtil.makeText(getActivity(), err, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Page 1 replaces the items and later pages append them. A null data or data.getData() throws
     * here and is caught into the error view.
     */
    public void showData(int page, ActivityData data) {
        try {
            if (page > 1) {
                getAdapter().addData(data.getData().getActivies());
            } else {
                getAdapter().setData(data.getData().getActivies());
            }
            // Reports one more page than the last load-more request; right after start this gives
            // (1, 2), so load-more stays enabled until an error path lowers the bound.
            activityRecyclerContentlayout.getRecyclerView().setPage(page, MAX_page + 1);

            // Reads the field that getAdapter has just set; an empty result on page 1 shows the
            // empty view.
            if (adapter.getItemCount() < 1) {
                activityRecyclerContentlayout.showEmpty();
            }
        } catch (Exception e) {
            e.printStackTrace();
            activityRecyclerContentlayout.showError();
        }
    }
}
