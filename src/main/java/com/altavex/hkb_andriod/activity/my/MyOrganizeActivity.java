/*
 * Shows the user's organization-life records in a paged list with pull-to-refresh and load-more,
 * and opens a detail screen when a row is tapped. initData reads the stored token, sets up the
 * toolbar and the list, then requests page 1 from the presenter. Results arrive through showData
 * or one of the two showError methods, each tagged with the page that was requested. Max_page
 * decides whether the list keeps offering another page.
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
import com.altavex.hkb_andriod.adapter.MyOrganizeAdapter;
import com.altavex.hkb_andriod.model.MyorganizeData;
import com.altavex.hkb_andriod.model.MyorganizeData.DataBean.ListBean;
import com.altavex.hkb_andriod.present.my.MyOrganizeP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.view.LoginDialog;
import com.altavex.hkb_andriod.view.StateView;

import java.util.List;

/*
 * 我的组织生活
 */
public class MyOrganizeActivity extends XSwipeActivity<MyOrganizeP> {
    private String accessToken;
    @BindView(R.id.toolbar)
    android.support.v7.widget.Toolbar toolbar;
    @BindView(R.id.comen_xrecyclerview)
    XRecyclerContentLayout organizeRecyclerView;
    private MyOrganizeAdapter organizeAdapter;
    private StateView errorView;
    private List<ListBean> list;
    /**
     * Page size sent with every request, both for refresh and for load-more.
     */
    private int per_page = 20;
    /**
     * Highest page asked for by load-more. A success passes Max_page + 1 as the total, so one more
     * page stays available; error code 5 passes Max_page itself, which ends paging. Example:
     * load-more of page 3 sets it to 3, success calls setPage(3, 4), and code 5 calls setPage(3,
     * 3).
     */
    private int Max_page = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read only once here, so a token saved later is not seen until the activity is created
        // again; an empty string comes back when none is stored.
        accessToken = SharedPref.getInstance(this).getString("token", "");
        toolbar.setTitle("我的组织生活");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initAdapter();
        // initAdapter has to run before this request so that the adapter and the state views are
        // attached when the first result arrives.
        getP().getmyOrganizations(accessToken, 1, per_page);
    }


    private void initAdapter() {
        setLayoutManager(organizeRecyclerView.getRecyclerView());
        organizeRecyclerView.getRecyclerView().setAdapter(getAdapter());
        organizeRecyclerView.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1 and leaves Max_page unchanged.
                getP().getmyOrganizations(accessToken, 1, per_page);
            }

            @Override
            public void onLoadMore(int page) {
                getP().getmyOrganizations(accessToken, page, per_page);
                // Recorded as soon as the request is sent, before any response comes back.
                Max_page = page;
            }
        });
        if (errorView == null) {
            errorView = new StateView(this);
        }
        organizeRecyclerView.errorView(errorView);
        organizeRecyclerView.loadingView(View.inflate(this, R.layout.view_loading, null));
        organizeRecyclerView.emptyView(View.inflate(this, R.layout.view_empty, null));
        organizeRecyclerView.getRecyclerView().useDefLoadMoreView();
    }

    private void setLayoutManager(XRecyclerView recyclerView) {
        recyclerView.verticalLayoutManager(this);
    }

    /**
     * Builds the adapter once and then returns that same instance, so setData and addData in
     * showData change the list that is on screen.
     */
    private SimpleRecAdapter getAdapter() {
        if (organizeAdapter == null) {
            organizeAdapter = new MyOrganizeAdapter(this);
            organizeAdapter.setRecItemClick(new RecyclerItemCallback<ListBean, MyOrganizeAdapter.StudyHolder>() {
                @Override
                public void onItemClick(int position, ListBean model, int tag, MyOrganizeAdapter.StudyHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    // Opens the detail screen with the row's organization id as a string, its
                    // type, and its state converted to an int.
                    Router.newIntent(MyOrganizeActivity.this)
                            .putString("organizationId", String.valueOf(model.getOrganizationId()))
                            .putString("organizeType", model.getOrganizeType())
                            .putInt("state", Integer.valueOf(model.getState()))
                            .to(MyOrgnizeDetailActivity.class)
                            .launch();
                }
            });

        }
        return organizeAdapter;
    }

    public void showData(int page, MyorganizeData value) {

        try {
           if (value!=null){
               // Pages above 1 are appended; page 1 replaces the current rows.
               if (page > 1) {
                   getAdapter().addData(value.getData().getList());
               } else {
                   getAdapter().setData(value.getData().getList());
               }
               organizeRecyclerView.getRecyclerView().setPage(page, Max_page + 1);

               // The empty view appears only when the adapter holds no rows after this result.
               if (getAdapter().getItemCount() < 1) {
                   organizeRecyclerView.showEmpty();
               }
           }
        } catch (Exception e) {
            // Any exception while applying the result, for example a null data object, shows the
            // error view instead.
            organizeRecyclerView.showError();
        }

    }

    public void showError(int page, int errorValue, String error) {
        if (error != null) {
            // Code 4 opens a dialog that cannot be cancelled; its button opens the login screen
            // with the new-task and clear-task flags, which clears the back stack.
            if (errorValue == 4) {
                final LoginDialog loginDialog = new LoginDialog(this);
                TextView textView = (TextView) loginDialog.getTextView();
                textView.setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
                loginDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loginDialog.dismiss();
                        Router.newIntent(MyOrganizeActivity.this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).to(LoginActivity.class).launch();
                    }
                });
                loginDialog.setCancelable(false);
                loginDialog.show();
            } else if (errorValue == 5) {
                // Code 5 on a later page stops load-more; on the first page it shows the empty
                // view.
                if (page > 1) {
                    organizeRecyclerView.getRecyclerView().setPage(page, Max_page);
                }else {
                    organizeRecyclerView.showEmpty();
                }
            } else {
                // Any other code replaces the list with the error view only on page 1; later pages
                // keep their rows and show a toast.
                if (page == 1) {
                    organizeRecyclerView.showError();
                } else {
                    ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.commen_xrecyclerview;
    }

    @Override
    public MyOrganizeP newP() {
        return new MyOrganizeP();
    }

    /**
     * Request failures follow the same rule: page 1 shows the error view, and later pages show a
     * toast with a fixed message.
     */
    public void showError(int page, NetError error) {
        if (error != null) {
            if (page == 1) {
                organizeRecyclerView.showError();
            } else {
                ToastUtil.makeText(this, "请求错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
