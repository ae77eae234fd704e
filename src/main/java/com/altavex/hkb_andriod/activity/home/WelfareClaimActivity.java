/*
 * Lets the user claim a welfare item either by spending red coins or in kind. The cached coin
 * balance is shown at once, then getRedCoin asks the presenter for the current one, which arrives
 * through showData and is written back to the cache. The claim button checks the amount against
 * the balance before calling claimWelfares. The presenter answers with toMain on success or with
 * showError on failure.
 */
package com.altavex.hkb_andriod.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.model.RedCoinModel;
import com.altavex.hkb_andriod.present.home.WelfareClaimP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.view.LoginDialog;

/**
 * Claims a welfare item (extra "welfareId"): type 0 with red coins from the balance, type 1 in
 * kind; optionally joining the visit (isCondole "1").
 */
public class WelfareClaimActivity extends XSwipeActivity<WelfareClaimP> {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.claim_coin)
    TextView claim_coin;
    @BindView(R.id.claim_type)
    RadioGroup claim_type;
    @BindView(R.id.claim_redcoin)
    EditText claim_redcoin;
    @BindView(R.id.claim_condole)
    CheckBox claim_condole;
    @BindView(R.id.claim_btn)
    Button claim_btn;
    private String accessToken;
    /**
     * Last known red-coin balance; it starts from the cached "redcoin" value and is replaced when
     * the server's answer arrives.
     */
    private int balance;
    /**
     * Amount sent with the latest claim, kept so toMain can deduct the same amount from the cache.
     */
    private int redCoin;

    @Override
    public void initData(Bundle savedInstanceState) {
        accessToken = SharedPref.getInstance(this).getString("token", "");
        balance = SharedPref.getInstance(this).getInt("redcoin", 0);
        toolbar.setTitle("我要认领");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        claim_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The amount field only matters for the coin option, so it is hidden for any other
                // choice.
                claim_redcoin.setVisibility(checkedId == R.id.claim_type_coin ? View.VISIBLE : View.GONE);
            }
        });
        claim_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any selection other than the coin button, including no selection (id -1), counts
                // as type 1.
                int type = claim_type.getCheckedRadioButtonId() == R.id.claim_type_coin ? 0 : 1;
                String coin = claim_redcoin.getText().toString().trim();
                // Type 1 always uses 0 coins, so it passes the balance check below.
                redCoin = type == 0 && !TextUtils.isEmpty(coin) ? Integer.valueOf(coin) : 0;
                // Example with a balance of 30: entering 50 shows the insufficient-coins toast, 20
                // submits, and an empty or zero amount for type 0 asks for a count.
                if (type == 0 && redCoin <= 0) {
                    ToastUtil.makeText(WelfareClaimActivity.this, "请填写红币数量", Toast.LENGTH_SHORT).show();
                } else if (redCoin > balance) {
                    ToastUtil.makeText(WelfareClaimActivity.this, "红币不足", Toast.LENGTH_SHORT).show();
                } else {
                    getP().claimWelfares(accessToken, type, redCoin, getIntent().getStringExtra("welfareId"),
                            claim_condole.isChecked() ? "1" : "0");
                }
            }
        });
        claim_coin.setText("我的红币：" + balance + "枚");
        // Runs after the cached balance is shown, so the screen has a figure until the server's
        // reply replaces it.
        getP().getRedCoin(accessToken);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welfare_claim;
    }

    @Override
    public WelfareClaimP newP() {
        return new WelfareClaimP();
    }

    public void showData(RedCoinModel data) {
        balance = data.getData().getRedCoin();
        SharedPref.getInstance(this).putInt("redcoin", balance);
        claim_coin.setText("我的红币：" + balance + "枚");
    }

    public void toMain(int type) {
        // Only coin claims spend coins; the cache gets the balance minus the claimed amount (for
        // example 30 - 20 = 10) without another server round trip.
        if (type == 0) {
            SharedPref.getInstance(this).putInt("redcoin", balance - redCoin);
        }
        ToastUtil.makeText(this, "认领成功", Toast.LENGTH_SHORT).show();
        // Finishes with RESULT_OK; WelfareDetailActivity reacts to this request by reloading the
        // item's status.
        setResult(RESULT_OK);
        finish();
    }

    public void showError(int errorValue, String error) {
        // For error 4 a non-cancelable dialog shows the other-device login notice, and confirming
        // it opens LoginActivity as the root of a new, cleared task so no earlier screen remains;
        // any other error is toasted.
        if (errorValue == 4) {
            final LoginDialog loginDialog = new LoginDialog(this);
            ((TextView) loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();
                    Router.newIntent(WelfareClaimActivity.this)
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
