/*
 * Builds the password screen: the toolbar's back arrow closes it, and the button sends the stored
 * login token with both typed passwords to the AlertPwdP presenter. The public show methods report
 * results on screen. showPwdErr takes a string resource id and showData confirms and closes.
 * showError(NetError) covers transport failures. showError(int, String) covers server codes, where
 * 4 forces a new login.
 */
package com.altavex.hkb_andriod.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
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
import com.altavex.hkb_andriod.model.Httpresults;
import com.altavex.hkb_andriod.present.my.AlertPwdP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.view.LoginDialog;

/**
 * Changes the password (old and new); the presenter checks both.
 */
public class AlerPwdActivity extends XSwipeActivity<AlertPwdP> {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_oldpwd)
    EditText edit_oldpwd;
    @BindView(R.id.edit_newpwd)
    EditText edit_newpwd;
    @BindView(R.id.btn_alterpwd)
    Button btn_alterpwd;

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setTitle("修改密码");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_alterpwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty token is sent when none is stored, and the passwords go out untrimmed,
                // exactly as typed.
                getP().modifyPassword(SharedPref.getInstance(AlerPwdActivity.this).getString("token", ""),
                        edit_oldpwd.getText().toString(), edit_newpwd.getText().toString());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_alerpwd;
    }

    @Override
    public AlertPwdP newP() {
        return new AlertPwdP();
    }

    /**
     * err is a resource id, not text, so it goes through the int overload of ToastUtil.makeText.
     */
    public void showPwdErr(int err) {
        ToastUtil.makeText(this, err, Toast.LENGTH_SHORT).show();
    }

    /**
     * data is not read; any success response just confirms and closes the screen.
     */
    public void showData(Httpresults data) {
        ToastUtil.makeText(this, "密码修改成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Only a no-connection error gets its own message, and every other NetError type shares the
     * generic failure toast.
     */
    public void showError(NetError error) {
        ToastUtil.makeText(this, error.getType() == NetError.NoConnectError ? "请检查网络！" : "连接失败，请稍后再试！",
                Toast.LENGTH_SHORT).show();
    }

    public void showError(int errorValue, String error) {
        // Code 4 opens a dialog that cannot be cancelled, so the positive button is the only way
        // out. That button starts the login screen with NEW_TASK and CLEAR_TASK, dropping the
        // whole back stack, this screen included.
        if (errorValue == 4) {
            final LoginDialog loginDialog = new LoginDialog(this);
            ((TextView) loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loginDialog.dismiss();
                    Router.newIntent(AlerPwdActivity.this)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .to(LoginActivity.class).launch();
                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        } else {
            // Any other code shows the server's message text unchanged.
            ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }
}
