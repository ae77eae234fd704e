/*
 * Runs the same phone and SMS-code authentication as the password screen but without asking for a
 * password. The password row and tip are hidden, and a token read from SharedPref is sent in the
 * slot where the other screen sends the password. Phone checks, the 90-second resend cooldown and
 * the error methods that reset it behave the same way. On success toLogin shows a toast and
 * finishes, returning to the previous screen instead of opening login.
 */
package com.altavex.hkb_andriod.activity.my;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.NetError;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.present.my.AuthenNopwdP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.util.Utils;

public class AuthenNopwdActivity extends XSwipeActivity<AuthenNopwdP> {
    @BindView(R.id.edit_authenphone)
    EditText edit_phone;
    @BindView(R.id.edit_authencode)
    EditText edit_code;
    @BindView(R.id.btn_authenoffer)
    Button btn_offer;
    @BindView(R.id.btn_authencode)
    Button btn_getcode;
    @BindView(R.id.txt_authentip)
    TextView tip;
    @BindView(R.id.rela_authenpwd)
    RelativeLayout layout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private String name;
    private String idnum;
    private String accessToken;
    private CharSequence temp;

    /**
     * 90-second resend cooldown that ticks once a second. It is started by the get-code button and
     * cancelled by the error callbacks and by onDestroy.
     */
    CountDownTimer timer = new CountDownTimer(90000, 1000) {
        // 每1000毫秒回调一次
        @Override
        public void onTick(long millisUntilFinished) {
            btn_getcode.setText(millisUntilFinished / 1000 + getResources().getString(R.string.senconds));
        }

        // 得时间到时候回调
        @Override
        public void onFinish() {
            btn_getcode.setEnabled(true);
            btn_getcode.setText(R.string.resend);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_phonecode;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read once when the screen opens, with an empty string as the default when no token is
        // stored. A token stored later is not picked up.
        accessToken = SharedPref.getInstance(this).getString("token", "");
        name = getIntent().getStringExtra("name");
        idnum = getIntent().getStringExtra("idnum");
        // The shared activity_phonecode layout includes a password row and tip, and both are
        // hidden because this flow never asks for a password.
        layout.setVisibility(View.GONE);
        tip.setVisibility(View.GONE);
        toolbar.setTitle(R.string.Areaauthentication);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        edit_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the colour changes. Text longer than 11 characters turns red, and anything
                // else stays black.
                if (temp.length() > 11) {
                    edit_phone.setTextColor(Color.RED);
                } else {
                    edit_phone.setTextColor(Color.BLACK);
                }
            }
        });
        btn_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edit_phone.getText().toString().trim())) {
                    ToastUtil.makeText(AuthenNopwdActivity.this, "请填写手机号", Toast.LENGTH_SHORT).show();
                } else {
                    if (Utils.isTelPhoneNumber(edit_phone.getText().toString().trim())) {
                        // The countdown starts and the button is disabled before the request, and
                        // the error methods reverse both.
                        timer.start();
                        btn_getcode.setEnabled(false);
                        getP().postAuthenCodeResult(name, idnum, edit_phone.getText().toString().trim(), 2);
                    } else {
                        ToastUtil.makeText(AuthenNopwdActivity.this, "手机号格式不正确，请重新填写", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Checks run in order: empty phone, bad phone format, empty code. The first failure shows
        // its message and nothing is sent.
        btn_offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edit_phone.getText().toString().trim())) {
                    showPhoneErr(R.string.pleaseinputphone);
                } else if (!Utils.isTelPhoneNumber(edit_phone.getText().toString().trim())) {
                    ToastUtil.makeText(AuthenNopwdActivity.this, "手机号格式不正确，请重新填写", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(edit_code.getText().toString().trim())) {
                        showCodeErr(R.string.pleaseinputcode);
                    } else {
                        // accessToken takes the second position, where AuthenNextActivity passes
                        // the new password.
                        getP().postAuthenResult(idnum, accessToken, name, edit_code.getText().toString().trim(), edit_phone.getText().toString().trim());
                    }
                }
            }
        });
    }

    @Override
    public AuthenNopwdP newP() {
        return new AuthenNopwdP();
    }

    public void toLogin() {
        ToastUtil.makeText(this, getString(R.string.success_authennopwd), Toast.LENGTH_SHORT).show();
        finish();
    }

    public void toCode() {
    }

    public void showPhoneErr(int err) {
        edit_phone.setHint(getResources().getString(R.string.pleaseinputphone));
        ToastUtil.makeText(this, getResources().getString(R.string.phone_none), Toast.LENGTH_SHORT).show();
    }

    public void showCodeErr(int err) {
        edit_code.setHint(getResources().getString(R.string.pleaseinputcode));
        ToastUtil.makeText(this, getResources().getString(R.string.code_none), Toast.LENGTH_SHORT).show();
    }

    public void showErrorCode(String error) {
        if (timer != null)
            timer.cancel();
        btn_getcode.setEnabled(true);
        btn_getcode.setText(R.string.resend);
        ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    public void showError(String err) {
        if (timer != null)
            timer.cancel();
        btn_getcode.setEnabled(true);
        btn_getcode.setText(R.string.resend);
        // A null message still resets the button but skips the toast.
        if (err != null)
            ToastUtil.makeText(this, err, Toast.LENGTH_SHORT).show();
    }

    public void showError(NetError error) {
        if (timer != null)
            timer.cancel();
        btn_getcode.setEnabled(true);
        btn_getcode.setText(R.string.resend);
        if (error != null) {
            switch (error.getType()) {
                case NetError.NoConnectError:
                    ToastUtil.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    ToastUtil.makeText(this, "连接失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the Back press after finish, so the default handling does not
        // run as well.
        if(event.getKeyCode()==KeyEvent.KEYCODE_BACK){//点击了返回键
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // No null check is needed because timer is assigned when the object is created.
        timer.cancel();
    }
}
