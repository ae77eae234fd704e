/*
 * Finishes an identity authentication by collecting a phone number, an SMS code and a new
 * password, using the name and ID number passed in the launching Intent. The get-code button
 * checks the phone number, starts a 90-second countdown that keeps the button disabled, and asks
 * the AuthenP presenter to send a code. The submit button checks the phone, then the code, then
 * the password, stopping at the first failure, and sends all five values to the presenter. toLogin
 * and the error methods are public entry points for results. The error methods cancel the
 * countdown and re-enable the get-code button, and onDestroy cancels it so ticks stop touching
 * views after the screen closes.
 */
package com.altavex.hkb_andriod.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.present.my.AuthenP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.util.Utils;

public class AuthenNextActivity extends XSwipeActivity<AuthenP> {
    @BindView(R.id.edit_authenphone)
    EditText edit_phone;
    @BindView(R.id.edit_authencode)
    EditText edit_code;
    @BindView(R.id.edit_authenpwd)
    EditText edit_pwd;
    @BindView(R.id.img_authenpwd)
    ImageView img;
    @BindView(R.id.btn_authenoffer)
    Button btn_offer;
    @BindView(R.id.btn_authencode)
    Button btn_getcode;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * True while the password is shown in plain text. Each tap on img flips it and swaps the input
     * type and icon to match.
     */
    boolean eyeOpen = false;
    private String name;
    private String idnum;
    /**
     * The phone text recorded by beforeTextChanged, which afterTextChanged reads for its length
     * check.
     */
    private CharSequence temp;

    /**
     * Counts down 90,000 ms in 1,000 ms steps, so the button label counts down from about 90 and
     * onFinish runs when time is up.
     */
    CountDownTimer timer = new CountDownTimer(90000, 1000) {
        // 每1000毫秒回调一次
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 45,300 ms left shows as 45 followed by the
            // seconds suffix.
            btn_getcode.setText(millisUntilFinished / 1000 + getResources().getString(R.string.senconds));
        }

        // 得时间到时候回调
        @Override
        public void onFinish() {
            // Re-enables the button that the click handler disabled, so the user can ask for
            // another code once the cooldown ends.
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
        // The extras are stored as read. A missing extra stays null and is passed to the presenter
        // unchanged.
        name = getIntent().getStringExtra("name");
        idnum = getIntent().getStringExtra("idnum");
        toolbar.setTitle(getResources().getString(R.string.Areaauthentication));
        // setSupportActionBar must come before getSupportActionBar, which otherwise has no action
        // bar to return.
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
                if (eyeOpen) {
                    // TYPE_CLASS_TEXT is needed together with the variation flag for the variation
                    // to apply. The next line puts the cursor back at the end after the type
                    // change.
                    edit_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    edit_pwd.setSelection(edit_pwd.getText().toString().length());
                    img.setImageResource(R.mipmap.eyeclose);
                    eyeOpen = false;
                } else {
                    edit_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    edit_pwd.setSelection(edit_pwd.getText().toString().length());
                    img.setImageResource(R.mipmap.eyeopen);
                    eyeOpen = true;
                }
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
                // Only the colour changes and input is never blocked. A 12-character entry turns
                // red, and 11 or fewer stays black.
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
                edit_code.setSelection(edit_code.getText().toString().length());
                if (TextUtils.isEmpty(edit_phone.getText().toString().trim())) {
                    ToastUtil.makeText(AuthenNextActivity.this, "请填写手机号", Toast.LENGTH_SHORT).show();
                } else {
                    if (Utils.isTelPhoneNumber(edit_phone.getText().toString().trim())) {
                        // The countdown starts and the button is disabled before the request goes
                        // out, so repeated taps cannot send more requests. The error methods undo
                        // both steps.
                        timer.start();
                        btn_getcode.setEnabled(false);
                        getP().postAuthenCodeResult(name, idnum, edit_phone.getText().toString().trim(), 2);
                    } else {
                        ToastUtil.makeText(AuthenNextActivity.this, "手机号格式不正确，请重新填写", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // The checks run in a fixed order: empty phone, bad phone format, empty code, empty
        // password, password rule. Only input that passes all five reaches the presenter.
        btn_offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edit_phone.getText().toString().trim())) {
                    showPhoneErr(R.string.pleaseinputphone);
                } else if (!Utils.isTelPhoneNumber(edit_phone.getText().toString().trim())) {
                    ToastUtil.makeText(AuthenNextActivity.this, "手机号格式不正确，请重新填写", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isEmpty(edit_code.getText().toString().trim())) {
                        showCodeErr(R.string.pleaseinputcode);
                    } else {
                        if (TextUtils.isEmpty(edit_pwd.getText().toString().trim())) {
                            showPasswordErr(R.string.pleaseinputpwd);
                        } else if (!Utils.isPwdRight(edit_pwd.getText().toString().trim())) {
                            showPasswordErr(R.string.pwdlength);
                        } else {
                            // Arguments go in the order ID number, password, name, code, phone,
                            // and this order must match the presenter's parameter list.
                            getP().postAuthenResult(idnum, edit_pwd.getText().toString().trim(), name, edit_code.getText().toString().trim(), edit_phone.getText().toString().trim());
                        }
                    }
                }
            }
        });
    }

    @Override
    public AuthenP newP() {
        return new AuthenP();
    }

    /**
     * NEW_TASK together with CLEAR_TASK empties the back stack, so the login screen becomes the
     * only activity and Back cannot return here.
     */
    public void toLogin() {
        Router.newIntent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).to(LoginActivity.class).launch();
        ToastUtil.makeText(this, getString(R.string.success_authen), Toast.LENGTH_SHORT).show();
    }

    public void toCode() {
    }

    public void showPhoneErr(int err) {
        edit_phone.setHint(getResources().getString(R.string.pleaseinputphone));
        ToastUtil.makeText(this, getString(R.string.phone_none), Toast.LENGTH_SHORT).show();
    }

    public void showCodeErr(int err) {
        edit_code.setHint(getResources().getString(R.string.pleaseinputcode));
        ToastUtil.makeText(this, getString(R.string.code_none), Toast.LENGTH_SHORT).show();
    }

    /**
     * Resets the cooldown so the user can ask again right away, then toasts the given message.
     */
    public void showErrorCode(String error) {
        if (timer != null)
            timer.cancel();
        btn_getcode.setEnabled(true);
        btn_getcode.setText(R.string.resend);
        ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Unlike the other show methods, this one toasts the given resource id. The submit handler
     * uses that to tell an empty password (pleaseinputpwd) from one that fails the rule
     * (pwdlength).
     */
    public void showPasswordErr(int err) {
        edit_pwd.setHint(getResources().getString(R.string.pleaseinputpwd));
        ToastUtil.makeText(this, err, Toast.LENGTH_SHORT).show();
    }

    public void showError(String err) {
        if (timer != null)
            timer.cancel();
        btn_getcode.setEnabled(true);
        btn_getcode.setText(R.string.resend);
        ToastUtil.makeText(this, err, Toast.LENGTH_SHORT).show();
    }

    /**
     * A NoConnectError gets the check-network message and every other type gets the generic
     * failure message. A null error still resets the button but shows no toast.
     */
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
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so onTick and onFinish do not run against a closed activity.
        if (timer != null)
            timer.cancel();
    }
}
