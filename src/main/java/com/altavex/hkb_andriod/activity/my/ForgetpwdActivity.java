/*
 * Screen for resetting a forgotten password: the user enters a phone number, ID number,
 * verification code and new password, asks for a code, then submits the reset through the
 * ForgetpwdP presenter returned by getP(). Asking for a code starts a 90-second countdown that
 * locks the code button. The public show*, showErrorCode and toLogin methods report outcomes back
 * to the screen: they close the shared waitingDialog, and on errors they stop the countdown and
 * re-enable the button. A successful reset opens LoginActivity and finishes this screen.
 */
package com.altavex.hkb_andriod.activity.my;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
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
import com.altavex.hkb_andriod.present.my.ForgetpwdP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.util.Utils;
import com.altavex.hkb_andriod.util.WaitingDialog;

public class ForgetpwdActivity extends XSwipeActivity<ForgetpwdP> {
    @BindView(R.id.edit_forgetcode)
    EditText edit_code;
    @BindView(R.id.edit_forgetpwd)
    EditText edit_pwd;
    @BindView(R.id.edit_forgetpphone)
    EditText edit_phone;
    @BindView(R.id.edit_forgetIdnum)
    EditText edit_idnum;
    @BindView(R.id.btn_forgetnext)
    Button btn_next;
    @BindView(R.id.btn_forgetcode)
    Button btn_getcode;
    @BindView(R.id.img_forgetpwd)
    ImageView img_eye;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Loading dialog for a running reset request. It is assigned only after the next button passes
     * validation, so it stays null until then, and most result methods close it.
     */
    Dialog waitingDialog;
    /**
     * True while the password is shown as plain text; each click on the eye icon flips it together
     * with the input type and the icon.
     */
    boolean eyeOpen = false;
    /**
     * Text of the phone field captured before each edit, read in afterTextChanged to pick the text
     * colour.
     */
    private CharSequence temp;
    /**
     * Countdown of 90 000 ms with a tick every 1000 ms, created with the activity and started on
     * each code request. It keeps the code button disabled until onFinish runs or an error method
     * cancels it and re-enables the button.
     */
    CountDownTimer timer = new CountDownTimer(90*1000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds left, e.g. 45300 ms shows 45 followed by the
            // seconds suffix string.
            btn_getcode.setText(millisUntilFinished/1000+getResources().getString(R.string.senconds));
        }

        @Override
        public void onFinish() {
            // Once the countdown ends, re-enabling the button lets the user ask for a new code.
            btn_getcode.setEnabled(true);
            btn_getcode.setText(R.string.resend);
        }
    };
    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setTitle(R.string.forgetpwd);
        setSupportActionBar(toolbar);
        // getSupportActionBar() is only non-null here because the toolbar was installed just
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        img_eye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(eyeOpen){
                    edit_pwd.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Changing the input type moves the cursor, so it is put back at the end of
                    // the text.
                    edit_pwd.setSelection(edit_pwd.getText().toString().length());
                    img_eye.setImageResource(R.mipmap.eyeclose);
                    eyeOpen = false;
                }else {
                    edit_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    edit_pwd.setSelection(edit_pwd.getText().toString().length());
                    img_eye.setImageResource(R.mipmap.eyeopen);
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
            // temp holds the text as it was before this edit; more than 11 characters turns the
            // number red, otherwise it is black.
            if (temp.length()>11){
                edit_phone.setTextColor(Color.RED);
            }else {
                edit_phone.setTextColor(Color.BLACK);
            }
            }
        });
        btn_getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed phone number is checked first for emptiness, then for format with
                // Utils.isTelPhoneNumber. The first failure is shown as a toast and no request is
                // sent.
                if(TextUtils.isEmpty(edit_phone.getText().toString().trim())){
                    ToastUtil.makeText(ForgetpwdActivity.this,"请填写手机号",Toast.LENGTH_SHORT).show();
                }else if(!Utils.isTelPhoneNumber(edit_phone.getText().toString().trim())){
                    ToastUtil.makeText(ForgetpwdActivity.this,"手机号格式不正确，请重新填写",Toast.LENGTH_SHORT).show();
                }else {
                    // The countdown starts and the button is locked before the request is sent, so
                    // repeated taps cannot send again until the countdown ends or an error resets
                    // it.
                    timer.start();
                    btn_getcode.setEnabled(false);

                    // Sends the phone text untrimmed; the other arguments are fixed values.
                    getP().postFindpwdCodeResult("","",edit_phone.getText().toString(),1);
                }

            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: phone empty, phone format, code empty, then password
                // via Utils.isPwdRight. Only the first failure is reported, and the ID number is
                // sent as entered.
                if(TextUtils.isEmpty(edit_phone.getText().toString().trim())){
                    showPhoneErr(R.string.pleaseinputphone);
                }else if(!Utils.isTelPhoneNumber(edit_phone.getText().toString().trim())){
                    ToastUtil.makeText(ForgetpwdActivity.this,"手机号格式不正确，请重新填写",Toast.LENGTH_SHORT).show();
                }else if(TextUtils.isEmpty(edit_code.getText().toString().trim())){
                    showCodeErr(R.string.pleaseinputcode);
                }else if(!Utils.isPwdRight(edit_pwd.getText().toString())){
                    showPasswordErr(R.string.pwdlength);
                }else {
                    // The dialog is opened before the request so that the result methods can close
                    // it.
                    waitingDialog = WaitingDialog.createLoadingDialog(ForgetpwdActivity.this,"密码找回中...");
                    getP().postFindpwdResult(edit_idnum.getText().toString(),edit_pwd.getText().toString(),
                            edit_code.getText().toString(),edit_phone.getText().toString());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    public ForgetpwdP newP() {
        return new ForgetpwdP();
    }
    /**
     * Closes the dialog, puts the given message resource into the ID field as its hint, and shows
     * a fixed toast.
     */
    public void showidCardErr(int err){
        WaitingDialog.closeDialog(waitingDialog);
        edit_idnum.setHint(err);
        ToastUtil.makeText(this, getString(R.string.idcard_none),Toast.LENGTH_SHORT).show();
    }

    public void showPhoneErr(int err){
        WaitingDialog.closeDialog(waitingDialog);
        edit_phone.setHint(err);
        ToastUtil.makeText(this, getString(R.string.phone_none),Toast.LENGTH_SHORT).show();
    }
    /**
     * Unlike the other error methods, it leaves the waiting dialog open and shows the passed
     * resource itself as the toast.
     */
    public void showPhoneCodeErr(int err){
        edit_phone.setHint(err);
        ToastUtil.makeText(this, err,Toast.LENGTH_SHORT).show();
    }
    public void showCodeErr(int err){
        WaitingDialog.closeDialog(waitingDialog);
        edit_code.setHint(err);
        ToastUtil.makeText(this, getString(R.string.code_none),Toast.LENGTH_SHORT).show();
    }
    /**
     * The hint is always the fixed pleaseinputpwd string; err is used only for the toast.
     */
    public void showPasswordErr(int err){
        WaitingDialog.closeDialog(waitingDialog);
        edit_pwd.setHint(R.string.pleaseinputpwd);
        ToastUtil.makeText(this, err,Toast.LENGTH_SHORT).show();
    }
    public void showError(String error){
        WaitingDialog.closeDialog(waitingDialog);
        ToastUtil.makeText(this,error,Toast.LENGTH_SHORT).show();
    }

    /**
     * A network failure closes the dialog and also undoes the countdown, so the code button works
     * again. NoConnectError gets its own toast and every other type shares one; a null error only
     * resets the UI.
     */
    public void showError(NetError error) {
        WaitingDialog.closeDialog(waitingDialog);
        if (timer != null) {
            timer.cancel();
        }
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
    public void toCode(){

    }
    /**
     * Resets the code button after a failed code request, without touching the waiting dialog.
     */
    public void showErrorCode(String error){
        if (timer != null) {
            timer.cancel();
        }
        btn_getcode.setEnabled(true);
        btn_getcode.setText(R.string.resend);
        ToastUtil.makeText(this,error,Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from updating a button of the destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
    }

    public void toLogin(){
        WaitingDialog.closeDialog(waitingDialog);
        ToastUtil.makeText(this, getString(R.string.success_forgetpwd),Toast.LENGTH_SHORT).show();
        // Finishing after launch means that back does not return to the reset form.
        Router.newIntent(context).to(LoginActivity.class).launch();
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen directly and returns true to consume the key, so the default
        // handling never runs for it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
          finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
