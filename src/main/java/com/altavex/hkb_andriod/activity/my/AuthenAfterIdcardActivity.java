/*
 * Collects an ID number and a name, checks them when the button is tapped, and passes the trimmed
 * values to the AuthenAfterIdcardP presenter through getP(). toNext, showError and showErrorLog
 * have no caller in this class and are reached from outside it. toNext closes this screen and
 * opens AuthenNopwdActivity with both entered values. While the user types, two text watchers
 * recolour each field by its length, and both use the shared temp field.
 */
package com.altavex.hkb_andriod.activity.my;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.present.my.AuthenAfterIdcardP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.util.Utils;

public class AuthenAfterIdcardActivity extends XSwipeActivity<AuthenAfterIdcardP>{
    @BindView(R.id.edit_realauthenidnum)
    EditText edit_idnum;
    @BindView(R.id.edit_realauthenname)
    EditText edit_name;
    @BindView(R.id.btn_realauthenoffer)
    Button btn_offer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Shared by both text watchers. Each beforeTextChanged stores the sequence it receives, and
     * the matching afterTextChanged on the same field reads that sequence's length straight after,
     * during one edit.
     */
    private CharSequence temp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_realname_authen;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title is set before the toolbar becomes the action bar. The up arrow is then enabled
        // so the navigation listener below has an icon, and tapping it only closes the screen.
        toolbar.setTitle(getResources().getString(R.string.Areaauthentication));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The button label is set in code here, not taken from a string resource.
        btn_offer.setText("下一步");
        btn_offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: ID empty, then name empty, then name not Chinese. Only the
                // first failing check shows a toast. The trimmed text is checked and posted.
                if (TextUtils.isEmpty(edit_idnum.getText().toString().trim())) {
                    showidCardErr("请填写身份证号");
                } else if (TextUtils.isEmpty(edit_name.getText().toString().trim())) {
                    showNameErr(R.string.pleaseinputname);
                } else if(!Utils.isChinese(edit_name.getText().toString().trim())){
                    showNameErr(R.string.nameright);
                }else {
                    getP().postAuthenIdcardResult(edit_idnum.getText().toString().trim(),edit_name.getText().toString().trim());
                }
            }
        });

        edit_idnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An ID longer than 18 characters is shown in red. For example, 19 characters turn
                // red, and deleting one to get back to 18 turns it black. The length is only
                // signalled, never blocked or cut.
                if (temp.length()>18){
                    edit_idnum.setTextColor(Color.RED);
                }else {
                    edit_idnum.setTextColor(Color.BLACK);
                }
            }
        });


        edit_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A name longer than 5 characters is shown in red, so 6 characters turn red and 5
                // stay black. The tap check does not use this limit.
                if (temp.length()>5){
                    edit_name.setTextColor(Color.RED);
                }else {
                    edit_name.setTextColor(Color.BLACK);
                }
            }
        });


    }

    /**
     * Resets the hint to the standard ID prompt and shows the given message as a short toast.
     */
    public void showidCardErr(String err) {
        edit_idnum.setHint(R.string.pleaseinputidnum);
        ToastUtil.makeText(this, err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes a string resource id, so each failed check can pick its own message while the hint
     * stays the same.
     */
    public void showNameErr(int res) {
        edit_name.setHint(R.string.pleaseinputname);
        ToastUtil.makeText(this, getString(res), Toast.LENGTH_SHORT).show();
    }

    @Override
    public AuthenAfterIdcardP newP() {
        return new AuthenAfterIdcardP();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen and returns true, so the superclass never handles it.
        // Every other key goes to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK ) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * finish() runs before the launch, so this screen does not stay behind the next one. The
     * extras carry the field text untrimmed, unlike the values posted on tap.
     */
    public void toNext() {
        finish();
        Router.newIntent(this).putString("idnum",edit_idnum .getText().toString()).putString("name",edit_name .getText().toString()).to(AuthenNopwdActivity.class).launch();
    }

    public void showError(String error) {
        ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    public void showErrorLog() {
        // Shows one fixed message and takes no argument, so the caller cannot change its text.
        ToastUtil.makeText(AuthenAfterIdcardActivity.this,"亲，您已认证，请直接登录！",Toast.LENGTH_SHORT).show();
    }

    public void showError(NetError error) {
        // A null error shows nothing. NoConnectError gets the network-check message, and every
        // other type gets the generic connection-failure message.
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
}
