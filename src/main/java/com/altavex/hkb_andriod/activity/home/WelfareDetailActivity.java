/*
 * Loads one welfare item and its comments through the presenter and shows both in a single list
 * backed by WelfareDetailAdapter. The item arrives in showData and the comments in showCommsData,
 * in either order, because both fill lists the adapter holds. The bottom button opens
 * WelfareClaimActivity and the adapter's feedback callback opens WelfareFeedbackActivity, each for
 * a result. onActivityResult then asks the presenter to reload what may have changed.
 */
package com.altavex.hkb_andriod.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.adapter.WelfareDetailAdapter;
import com.altavex.hkb_andriod.model.WelfareDetailCommsData;
import com.altavex.hkb_andriod.model.WelfareDetailData;
import com.altavex.hkb_andriod.present.home.WelfareInfoP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.view.LoginDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * One welfare item (extras "accessToken", "welfareId") with its claimers and feedback. While it is
 * being claimed (status 0) the bottom button claims it; the feedback title row's button posts
 * feedback.
 */
public class WelfareDetailActivity extends XSwipeActivity<WelfareInfoP> {
    /**
     * Request codes let onActivityResult tell which child screen returned.
     */
    private static final int REQUEST_CLAIM = 1;
    private static final int REQUEST_FEEDBACK = 2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.orgnize_detail_recycler)
    XRecyclerView recyclerView;
    @BindView(R.id.orgnize_detail_btn)
    Button btn;
    private String accessToken;
    private int welfareId;
    private WelfareDetailAdapter adapter;
    /**
     * Holds only the one item from the latest showData; the adapter keeps this list, so it is
     * refilled in place.
     */
    private ArrayList<WelfareDetailData.DataBean> list = new ArrayList<>();
    /**
     * Filled in place like list, so comments loaded before the adapter exists are already present
     * when showData creates the adapter.
     */
    private List<WelfareDetailCommsData.DataBean.CommentsBean> listComms = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        accessToken = getIntent().getStringExtra("accessToken");
        // The id travels as a string extra and is parsed once here for the presenter and the child
        // screens.
        welfareId = Integer.valueOf(getIntent().getStringExtra("welfareId"));
        toolbar.setTitle("公益详情");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.verticalLayoutManager(this);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.newIntent(WelfareDetailActivity.this).putString("welfareId", String.valueOf(welfareId))
                        .to(WelfareClaimActivity.class).requestCode(REQUEST_CLAIM).launch();
            }
        });
        // The button stays hidden until showData knows the item's status, so a claim cannot start
        // before the item is loaded.
        btn.setVisibility(View.GONE);
        getP().getWelfareInfo(accessToken, welfareId);
        getP().getWelfareInfoComments(accessToken, welfareId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_orgnize_detail;
    }

    @Override
    public WelfareInfoP newP() {
        return new WelfareInfoP();
    }

    public void showData(WelfareDetailData data) {
        list.clear();
        list.add(data.getData());
        // The adapter and its feedback listener are created once; later calls, such as the status
        // reload after a claim, only refresh the existing rows.
        if (adapter == null) {
            adapter = new WelfareDetailAdapter(this, welfareId, list, listComms);
            adapter.setOnWelfareFeedbackListener(new WelfareDetailAdapter.onWelfareFeedback() {
                @Override
                public void toIntent(String welfareId) {
                    Router.newIntent(WelfareDetailActivity.this).putString("welfareId", welfareId)
                            .to(WelfareFeedbackActivity.class).requestCode(REQUEST_FEEDBACK).launch();
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Example: status 0 shows the claim button and any other status hides it, so a reload
        // after a successful claim can remove it.
        btn.setVisibility(data.getData().getStatus() == 0 ? View.VISIBLE : View.GONE);
        btn.setText("我要认领");
    }

    public void showStatusData(WelfareDetailData data) {
        showData(data);
    }

    public void showCommsData(WelfareDetailCommsData data) {
        listComms.clear();
        listComms.addAll(data.getData().getComments());
        // If the item has not arrived yet, nothing is refreshed; the comments wait in listComms
        // for the adapter that showData creates.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returning claim screen triggers a status reload, and every result, including the
        // feedback screen's and a plain back press, reloads the comments.
        if (requestCode == REQUEST_CLAIM) {
            getP().getWelfareInfoStatus(accessToken, welfareId);
        }
        getP().getWelfareInfoComments(accessToken, welfareId);
    }

    public void showError(String error) {
        ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    public void showError(int errorValue, String error) {
        // Error 4 shows a non-cancelable notice that sends the user to login in a cleared task,
        // error 5 is dropped silently, and anything else is toasted.
        if (errorValue == 4) {
            final LoginDialog loginDialog = new LoginDialog(this);
            ((TextView) loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();
                    Router.newIntent(WelfareDetailActivity.this)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .to(LoginActivity.class).launch();
                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        } else if (errorValue != 5) {
            ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }
}
