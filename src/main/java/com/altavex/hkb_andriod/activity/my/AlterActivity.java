/*
 * Edits one profile field chosen by the launching intent. isPhone is fixed once in initData and
 * then drives the title, hint, input type, validation and which presenter call is made. The button
 * trims the text, rejects empty input and rejects a phone that fails Utils.isTelPhoneNumber;
 * otherwise it sends the stored token and the text to AlterP. alterphone and nickName both funnel
 * into done, while the two error methods report network failures or server codes.
 */
package com.altavex.hkb_andriod.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.present.my.AlterP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.util.Utils;
import com.altavex.hkb_andriod.view.LoginDialog;

/**
 * Changes the phone number (extra "type" "0") or the nickname ("2", current one in "nickname").
 * Success returns result 100 so the profile reloads.
 */
public class AlterActivity extends XSwipeActivity<AlterP> {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.alter_edit)
    EditText alter_edit;
    @BindView(R.id.alter_btn)
    Button alter_btn;
    /**
     * True only when the extra "type" is exactly "0"; any other value, or none, selects nickname
     * mode.
     */
    private boolean isPhone;

    @Override
    public void initData(Bundle savedInstanceState) {
        isPhone = "0".equals(getIntent().getStringExtra("type"));
        toolbar.setTitle(isPhone ? "修改手机号" : "修改昵称");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (isPhone) {
            alter_edit.setHint("请输入新手机号");
            // The phone input type brings up a phone keypad, while nickname mode keeps the
            // layout's input type.
            alter_edit.setInputType(InputType.TYPE_CLASS_PHONE);
        } else {
            alter_edit.setHint("请输入昵称");
            // A missing nickname extra leaves the field empty so the hint shows.
            if (getIntent().getStringExtra("nickname") != null) {
                alter_edit.setText(getIntent().getStringExtra("nickname"));
            }
        }
        alter_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input made only of spaces counts as empty and is rejected below.
                String text = alter_edit.getText().toString().trim();
                String token = SharedPref.getInstance(AlterActivity.this).getString("token", "");
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.makeText(AlterActivity.this, isPhone ? "请填写手机号" : "请填写昵称", Toast.LENGTH_SHORT).show();
                } else if (isPhone && !Utils.isTelPhoneNumber(text)) {
                    ToastUtil.makeText(AlterActivity.this, "手机号格式不正确，请重新填写", Toast.LENGTH_SHORT).show();
                } else if (isPhone) {
                    getP().modificationPhone(token, text);
                } else {
                    getP().modificationNickName(token, text);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alter;
    }

    @Override
    public AlterP newP() {
        return new AlterP();
    }

    public void alterphone(String msg) {
        done(msg);
    }

    public void nickName(String msg) {
        done(msg);
    }

    /**
     * msg is appended after a fixed prefix. Result code 100 is set before finish so the caller
     * receives it in onActivityResult.
     */
    private void done(String msg) {
        ToastUtil.makeText(this, "修改" + msg, Toast.LENGTH_SHORT).show();
        setResult(100);
        finish();
    }

    public void showError(NetError error) {
        ToastUtil.makeText(this, error.getType() == NetError.NoConnectError ? "请检查网络！" : "连接失败，请稍后再试！",
                Toast.LENGTH_SHORT).show();
    }

    public void showErrorData(int errorValue, String error) {
        // Code 4 forces a new login through a dialog that cannot be cancelled, and the login
        // activity starts on a cleared task.
        if (errorValue == 4) {
            final LoginDialog loginDialog = new LoginDialog(this);
            ((TextView) loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();
                    Router.newIntent(AlterActivity.this)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .to(LoginActivity.class).launch();
                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        } else {
            // Other codes show the server text as is.
            ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }
}
