/*
 * Collects the registration form, runs a 90-second resend countdown on the SMS code button, and
 * gates submission on an agreement toggle. Submitting opens a waiting dialog and hands the fields
 * to RegisterP, and the public methods then report back. Field errors and failures close the
 * dialog and toast, while toCode toasts that the code was sent. toRegister sends a login request,
 * and toLogin stores the session in SharedPref, opens the main screen and closes any open login
 * screen along with this one.
 */
package com.altavex.hkb_andriod.activity.my;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.MainActivity;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.model.LoginData;
import com.altavex.hkb_andriod.net.Constants;
import com.altavex.hkb_andriod.present.my.RegisterP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.util.Utils;
import com.altavex.hkb_andriod.util.WaitingDialog;

/**
 * Registration by phone and SMS code; on success it logs in with the same phone and password and
 * opens the main screen.
 */
public class RegActivity extends XSwipeActivity<RegisterP> {
    @BindView(R.id.edit_regidnum)
    EditText edit_idnum;
    @BindView(R.id.edit_regname)
    EditText edit_name;
    @BindView(R.id.edit_regphone)
    EditText edit_phone;
    @BindView(R.id.edit_regcode)
    EditText edit_code;
    @BindView(R.id.btn_regcode)
    Button btn_regcode;
    @BindView(R.id.edit_regpwd)
    EditText edit_pwd;
    @BindView(R.id.img_regpwd)
    ImageView img;
    @BindView(R.id.btn_reg)
    Button btn_reg;
    @BindView(R.id.btn_regservice)
    Button btn_agreeservice;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Stays null until the first submit; the error callbacks pass it to WaitingDialog.closeDialog
     * whatever its state.
     */
    Dialog waitingDialog;
    /**
     * Both flags start false: eyeOpen tracks whether the password is shown as plain text, and
     * agree whether the agreement is toggled on.
     */
    boolean eyeOpen = false;
    boolean agree = false;
    /**
     * Counts down 90 s in 1 s ticks and writes the remaining whole seconds plus the
     * R.string.senconds suffix onto the code button. For example, 45300 ms left shows 45. onFinish
     * re-enables the button.
     */
    CountDownTimer timer = new CountDownTimer(90 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btn_regcode.setText(millisUntilFinished / 1000 + getResources().getString(R.string.senconds));
        }

        @Override
        public void onFinish() {
            btn_regcode.setEnabled(true);
            btn_regcode.setText(R.string.resend);
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setTitle("注册");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eyeOpen = !eyeOpen;
                // Hiding combines TYPE_CLASS_TEXT with the password variation. Changing the input
                // type moves the cursor, so setSelection puts it back after the last character.
                edit_pwd.setInputType(eyeOpen ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                edit_pwd.setSelection(edit_pwd.getText().toString().length());
                img.setImageResource(eyeOpen ? R.mipmap.eyeopen : R.mipmap.eyeclose);
            }
        });
        btn_agreeservice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the agreement flag and swaps the label, with a check mark in
                // front when agreed.
                agree = !agree;
                btn_agreeservice.setText(agree ? "✔ 已同意《用户服务协议》" : "同意《用户服务协议》");
            }
        });
        btn_regcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = edit_phone.getText().toString().trim();
                // Only the phone is checked before the code request; the name and id number are
                // sent trimmed, empty or not.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.makeText(RegActivity.this, "请填写手机号", Toast.LENGTH_SHORT).show();
                } else if (!Utils.isTelPhoneNumber(phone)) {
                    ToastUtil.makeText(RegActivity.this, "手机号格式不正确，请重新填写", Toast.LENGTH_SHORT).show();
                } else {
                    // The timer starts and the button is disabled before the request, so taps
                    // during the 90 s do nothing. showErrorCode and showError(NetError) undo both.
                    timer.start();
                    btn_regcode.setEnabled(false);
                    getP().postRegisterCodeResult(edit_name.getText().toString().trim(),
                            edit_idnum.getText().toString().trim(), phone, Constants.TYPE_REGISTER);
                }
            }
        });
        btn_reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without agreement nothing is sent and no dialog opens.
                if (!agree) {
                    ToastUtil.makeText(RegActivity.this, "请先同意《用户服务协议》", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The dialog opens before the request, so every outcome method must close it. The
                // password is sent untrimmed while the other fields are trimmed.
                waitingDialog = WaitingDialog.createLoadingDialog(RegActivity.this, "注册中...");
                getP().postRegisterResult(edit_idnum.getText().toString().trim(), edit_pwd.getText().toString(),
                        edit_code.getText().toString().trim(), edit_name.getText().toString().trim(),
                        edit_phone.getText().toString().trim());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reg;
    }

    @Override
    public RegisterP newP() {
        return new RegisterP();
    }

    /**
     * Each field-error callback closes the waiting dialog, puts a message into that field's hint
     * and shows a toast. showPhoneErr and showCodeErr toast fixed resources rather than err.
     */
    public void showNameErr(int err) {
        WaitingDialog.closeDialog(waitingDialog);
        edit_name.setHint(err);
        ToastUtil.makeText(this, err, Toast.LENGTH_SHORT).show();
    }

    public void showPhoneErr(int err) {
        WaitingDialog.closeDialog(waitingDialog);
        edit_phone.setHint(err);
        ToastUtil.makeText(this, R.string.phone_none, Toast.LENGTH_SHORT).show();
    }

    public void showCodeErr(int err) {
        WaitingDialog.closeDialog(waitingDialog);
        edit_code.setHint(err);
        ToastUtil.makeText(this, R.string.code_none, Toast.LENGTH_SHORT).show();
    }

    public void showPasswordErr(int err) {
        WaitingDialog.closeDialog(waitingDialog);
        // The password field always gets the fixed pleaseinputpwd hint, and err drives only the
        // toast.
        edit_pwd.setHint(R.string.pleaseinputpwd);
        ToastUtil.makeText(this, err, Toast.LENGTH_SHORT).show();
    }

    public void showError(String error) {
        WaitingDialog.closeDialog(waitingDialog);
        ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Besides closing the dialog, this resets the code button, so a network failure on either the
     * code or the registration request makes resend available again. A null error just skips the
     * toast.
     */
    public void showError(NetError error) {
        WaitingDialog.closeDialog(waitingDialog);
        timer.cancel();
        btn_regcode.setEnabled(true);
        btn_regcode.setText(R.string.resend);
        if (error != null) {
            ToastUtil.makeText(this, error.getType() == NetError.NoConnectError ? "请检查网络！" : "连接失败，请稍后再试！",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The timer keeps running after a success, so the button stays disabled until onFinish.
     */
    public void toCode() {
        ToastUtil.makeText(this, "验证码已发送", Toast.LENGTH_SHORT).show();
    }

    /**
     * The code request failed, so the countdown stops and sending is re-enabled at once.
     */
    public void showErrorCode(String error) {
        timer.cancel();
        btn_regcode.setEnabled(true);
        btn_regcode.setText(R.string.resend);
        ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    public void toRegister() {
        // Logs in with the phone as the account and the untrimmed password, the same values sent
        // at registration. The waiting dialog stays open until toLogin or an error closes it.
        getP().postLoginResult(edit_phone.getText().toString().trim(), edit_pwd.getText().toString());
    }

    public void toLogin(LoginData data) {
        WaitingDialog.closeDialog(waitingDialog);
        SharedPref sp = SharedPref.getInstance(this);
        // token is the key other screens such as AlterActivity read back, and isLogin is written
        // after the other values.
        sp.putString("token", data.getData().getToken());
        sp.putString("userId", data.getData().getUserId());
        sp.putInt("type", data.getData().getUserType());
        sp.putString("sex", data.getData().getSex());
        sp.putString("hkbewm", data.getData().getHkbewm());
        sp.putBoolean("isLogin", true);
        ToastUtil.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
        Router.newIntent(this).to(MainActivity.class).launch();
        // _instance is LoginActivity's static handle. When a login screen is still open beneath
        // this one, it is finished too so back does not return to it.
        if (LoginActivity._instance != null) {
            LoginActivity._instance.finish();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching the button after the activity is
        // destroyed.
        timer.cancel();
    }
}
