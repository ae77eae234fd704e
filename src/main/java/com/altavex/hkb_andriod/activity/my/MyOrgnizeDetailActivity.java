/*
 * Shows one organisation event, with its detail record and page after page of comments passed
 * together to MyOrgnizeDetailAdapter. initData reads the token and intent extras, wires refresh
 * and load-more, sets up the action button and requests the detail. showData then stores the
 * detail, creates the adapter once and requests comment page 1, and showCommsData replaces or
 * appends comments and updates paging. Returning from the feedback screen reloads page 1, and a
 * successful sign-up reloads the detail. Error code 4 sends the user to login, while code 5 marks
 * an empty page.
 */
package com.altavex.hkb_andriod.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.activity.home.OrginzeFeedbackActivity;
import com.altavex.hkb_andriod.adapter.MyOrgnizeDetailAdapter;
import com.altavex.hkb_andriod.model.MyOrgnizeDetailCommsData;
import com.altavex.hkb_andriod.model.MyorganizeDetailData;
import com.altavex.hkb_andriod.present.my.MyOrganizeInfoP;
import com.altavex.hkb_andriod.util.AddressUtil;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.view.LoginDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * One of my organisation events: detail and feedback pages, with sign-up (state 0) or check-in at
 * the device's address (state 1); type "1" events have neither.
 */
public class MyOrgnizeDetailActivity extends XSwipeActivity<MyOrganizeInfoP> {
    /**
     * Request code that identifies the return from the feedback screen in onActivityResult.
     */
    private static final int REQUEST_FEEDBACK = 1;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.orgnize_detail_recycler)
    XRecyclerView recyclerView;
    @BindView(R.id.orgnize_detail_btn)
    Button btn;
    /**
     * Page size for comments; a page with fewer items than this is treated as the last one.
     */
    private int per_page = 10;
    private String accessToken;
    private String organizationId;
    private String organizeType;
    private int state;
    private MyOrgnizeDetailAdapter adapter;
    /**
     * Holds at most one detail entry. It is refilled on each reload and handed to the adapter with
     * every comment update.
     */
    private List<MyorganizeDetailData.DataBean> list = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        accessToken = SharedPref.getInstance(this).getString("token", "");
        // organizationId stays a string and is parsed with Integer.valueOf at each call, so it
        // must be a decimal integer; a missing or non-numeric extra throws NumberFormatException
        // at the first load.
        organizationId = getIntent().getStringExtra("organizationId");
        organizeType = getIntent().getStringExtra("organizeType");
        // state defaults to 0 when absent, which selects the sign-up button.
        state = getIntent().getIntExtra("state", 0);
        toolbar.setTitle("活动详情");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.verticalLayoutManager(this);
        recyclerView.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the detail, and showData in turn reloads comment page 1.
                getP().loadOrgnizeDetail(accessToken, Integer.valueOf(organizationId), organizeType);
            }

            @Override
            public void onLoadMore(int page) {
                // Load-more requests the given comment page; the paging bounds come from the
                // setPage calls in showCommsData and showErrorData.
                getP().loadOrgnizeDetailComms(accessToken, Integer.valueOf(organizationId), organizeType, page, per_page);
            }
        });
        // The button appears only when the type is not "1" and the state is 0 or 1. For example,
        // type "2" with state 1 shows check-in, while type "1" with state 0 hides the button.
        if (!"1".equals(organizeType) && (state == 0 || state == 1)) {
            btn.setText(state == 0 ? "我要报名" : "签到");
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // state is read at click time but is set only in initData, so the button's
                    // action stays fixed for this screen's life.
                    if (state == 0) {
                        getP().signOrgnize(accessToken, Integer.valueOf(organizationId));
                        return;
                    }
                    // Check-in needs a current address. A null from AddressUtil stops here with a
                    // prompt and sends nothing; otherwise the id goes out as the raw string.
                    String address = AddressUtil.getAddress(MyOrgnizeDetailActivity.this);
                    if (address == null) {
                        ToastUtil.makeText(MyOrgnizeDetailActivity.this, "无法获取当前位置，请打开定位", Toast.LENGTH_SHORT).show();
                    } else {
                        getP().checkinOrgnize(accessToken, organizationId, organizeType, address);
                    }
                }
            });
        } else {
            btn.setVisibility(View.GONE);
        }
        // First load; the comments follow from showData once the detail arrives.
        getP().loadOrgnizeDetail(accessToken, Integer.valueOf(organizationId), organizeType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_orgnize_detail;
    }

    @Override
    public MyOrganizeInfoP newP() {
        return new MyOrganizeInfoP();
    }

    public void showData(MyorganizeDetailData data) {
        // Clearing before adding keeps the list at one element, so repeated reloads never stack
        // detail entries.
        list.clear();
        list.add(data.getData());
        // The adapter and its feedback click listener are built only on the first detail response;
        // later responses just notify.
        if (adapter == null) {
            adapter = new MyOrgnizeDetailAdapter(this, organizationId, organizeType, list,
                    new ArrayList<MyOrgnizeDetailCommsData.DataBean.CommentsBean>());
            adapter.setOrganizeDetailClickListener(new MyOrgnizeDetailAdapter.OrgnizeListener() {
                @Override
                public void toIntent(String organizeId) {
                    // The feedback screen is started for a result so that onActivityResult can
                    // refresh the comments on return.
                    Router.newIntent(MyOrgnizeDetailActivity.this).putString("organizationId", organizeId)
                            .to(OrginzeFeedbackActivity.class).requestCode(REQUEST_FEEDBACK).launch();
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Every detail load, including refreshes and the reload after sign-up, restarts the
        // comments at page 1 with per_page items.
        getP().loadOrgnizeDetailComms(accessToken, Integer.valueOf(organizationId), organizeType, 1, per_page);
    }

    /**
     * Page 1 replaces the comments with a copy of the received list, and later pages append to it.
     * With per_page 10, page 2 holding 10 comments calls setPage(2, 3) so more can load, while
     * page 3 holding 4 comments calls setPage(3, 3) and marks it the last.
     */
    public void showCommsData(int page, MyOrgnizeDetailCommsData data) {
        List<MyOrgnizeDetailCommsData.DataBean.CommentsBean> comments = data.getData().getComments();
        if (page > 1) {
            adapter.addList(comments, list);
        } else {
            adapter.setList(new ArrayList<>(comments), list);
        }
        recyclerView.setPage(page, comments.size() < per_page ? page : page + 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the feedback request reloads comment page 1, whatever the resultCode;
        // without an adapter there is nothing to refresh yet.
        if (requestCode == REQUEST_FEEDBACK && adapter != null) {
            getP().loadOrgnizeDetailComms(accessToken, Integer.valueOf(organizationId), organizeType, 1, per_page);
        }
    }

    public void showSignSuccess() {
        ToastUtil.makeText(this, "报名成功", Toast.LENGTH_SHORT).show();
        // Reloading after sign-up refreshes the detail, and through showData the comments too.
        getP().loadOrgnizeDetail(accessToken, Integer.valueOf(organizationId), organizeType);
    }

    public void showcheckinSuccess() {
        ToastUtil.makeText(this, "签到成功", Toast.LENGTH_SHORT).show();
    }

    public void showSignFail(int errorValue, String error) {
        if (errorValue == 4) {
            // Code 4 goes to showErrorData with page 1. That method uses page only for code 5, so
            // this call takes the same login-dialog path.
            showErrorData(1, errorValue, error);
        } else {
            ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }

    public void showError(String error) {
        ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    public void showErrorData(int page, int errorValue, String error) {
        if (errorValue == 4) {
            final LoginDialog loginDialog = new LoginDialog(this);
            ((TextView) loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();
                    Router.newIntent(MyOrgnizeDetailActivity.this)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .to(LoginActivity.class).launch();
                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        } else if (errorValue == 5) {
            // Code 5 on page 1 empties the comments but keeps the detail. On any page,
            // setPage(page, page) makes that page the final one.
            if (page == 1 && adapter != null) {
                adapter.setList(new ArrayList<MyOrgnizeDetailCommsData.DataBean.CommentsBean>(), list);
            }
            recyclerView.setPage(page, page);
        } else {
            // Any other code just shows the message.
            ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }
}
