/*
 * Shows one addition record and lets the user sign in to it. initData reads the "additionToken"
 * token and the "id" extra, sets up the toolbar and two clicks, and asks AdditionDetailP for the
 * detail. showData stores the record in bean, which both clicks need, and fills the views. A
 * sign-in sends the device address and the record's organization id through checkinOrgnize;
 * showcheckinSuccess reloads the detail. showError covers network failures and showErrorData
 * covers server error values, where 4 forces a new login.
 */
package com.altavex.hkb_andriod.activity.addition;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.model.addition.AdditionDetailData;
import com.altavex.hkb_andriod.present.group.AdditionDetailP;
import com.altavex.hkb_andriod.util.AddressUtil;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.view.LoginDialog;
import com.bumptech.glide.Glide;

import java.io.Serializable;

/**
 * One addition record (extra "id"): its detail, the people who signed in, and the sign-in at the
 * device's address.
 */
public class AdditionDetailActivity extends XSwipeActivity<AdditionDetailP> {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.additiondetail_img)
    ImageView img;
    @BindView(R.id.additiondetail_title)
    TextView title;
    @BindView(R.id.additiondetail_branch)
    TextView branch;
    @BindView(R.id.additiondetail_time)
    TextView time;
    @BindView(R.id.additiondetail_address)
    TextView address;
    @BindView(R.id.additiondetail_content)
    TextView content;
    @BindView(R.id.additiondetail_signpeople)
    TextView signpeople;
    @BindView(R.id.additiondetail_sign)
    Button sign;
    /**
     * Empty when no token was saved under "additionToken".
     */
    private String accessToken;
    private String id;
    /**
     * Null until showData runs, so both clicks do nothing before the detail arrives.
     */
    private AdditionDetailData.DataBean bean;

    @Override
    public void initData(Bundle savedInstanceState) {
        accessToken = SharedPref.getInstance(this).getString("additionToken", "");
        id = getIntent().getStringExtra("id");
        toolbar.setTitle("活动详情");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        signpeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sign-in list opens only once the detail is loaded and carries a list.
                if (bean != null && bean.getCheckInstaff() != null) {
                    Intent intent = new Intent(AdditionDetailActivity.this, SignPeopleActivity.class);
                    intent.putExtra("signpeople", (Serializable) bean.getCheckInstaff());
                    startActivity(intent);
                }
            }
        });
        sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                String location = AddressUtil.getAddress(AdditionDetailActivity.this);
                // Without a current address nothing is sent; a toast asks the user to turn
                // location on.
                if (location == null) {
                    ToastUtil.makeText(AdditionDetailActivity.this, "无法获取当前位置，请打开定位", Toast.LENGTH_SHORT).show();
                } else {
                    // The record id comes from the intent and the organization id from the loaded
                    // record.
                    getP().checkinOrgnize(accessToken, id, bean.getOrganizationId(), location);
                }
            }
        });
        getP().getAdditionDetail(accessToken, id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_addition_detail;
    }

    @Override
    public AdditionDetailP newP() {
        return new AdditionDetailP();
    }

    public void showData(AdditionDetailData data) {
        bean = data.getData();
        title.setText(bean.getTitle());
        branch.setText(bean.getBranch());
        // Start and end are joined by " 至 ", giving "start 至 end".
        time.setText(bean.getStartTime() + " 至 " + bean.getEndTime());
        address.setText("地址：" + bean.getAddress());
        content.setText(bean.getContent());
        // The count is the list size and shows 0 when the list is null.
        signpeople.setText("签到人员（" + (bean.getCheckInstaff() == null ? 0 : bean.getCheckInstaff().size()) + "人）");
        // Glide shows load_700 while loading and loadfail_700 if the image fails.
        Glide.with(this).load(bean.getImageUrl()).placeholder(R.mipmap.load_700).error(R.mipmap.loadfail_700).into(img);
    }

    public void showcheckinSuccess() {
        ToastUtil.makeText(this, "签到成功", Toast.LENGTH_SHORT).show();
        // The detail is fetched again so the count and list include the new sign-in.
        getP().getAdditionDetail(accessToken, id);
    }

    /**
     * A failed sign-in is handled like any other server error value.
     */
    public void showSignFail(int errorValue, String error) {
        showErrorData(errorValue, error);
    }

    public void showError(NetError error) {
        // A missing connection asks the user to check the network; any other network error gives a
        // general "try later" toast.
        ToastUtil.makeText(this, error.getType() == NetError.NoConnectError ? "请检查网络！" : "连接失败，请稍后再试！",
                Toast.LENGTH_SHORT).show();
    }

    public void showErrorData(int errorValue, String error) {
        // Value 4 opens a dialog the user cannot dismiss by back or outside tap; its button clears
        // the task and opens LoginActivity. Other values show the server text.
        if (errorValue == 4) {
            final LoginDialog loginDialog = new LoginDialog(this);
            ((TextView) loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();
                    Router.newIntent(AdditionDetailActivity.this)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .to(LoginActivity.class).launch();
                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        } else {
            ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }
}
