/*
 * Collects an ID number and a name, checks the trimmed text when the button is tapped, and then
 * passes the text as typed to the AuthenIdcardP presenter through getP(). toNext, showError and
 * showErrorLog have no caller in this class and are reached from outside it. toNext opens
 * AuthenNextActivity and leaves this screen open beneath it. While the user types, two text
 * watchers recolour each field by its length, and both use the shared temp field.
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
import com.altavex.hkb_andriod.present.my.AuthenIdcardP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.util.Utils;

public class AuthenIdcardActivity extends XSwipeActivity<AuthenIdcardP> {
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
     * the matching afterTextChanged on the same field reads that sequence's length during one
     * edit.
     */
    private CharSequence temp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_realname_authen;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        toolbar.setTitle(getResources().getString(R.string.Areaauthentication));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_offer.setText("下一步");
        btn_offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: ID empty, then name empty, then name not Chinese, and only
                // the first failure shows a toast. For example, a name of only spaces counts as
                // empty and gets the empty-name message.
                if (TextUtils.isEmpty(edit_idnum.getText().toString().trim())) {
                    showidCardErr("请填写身份证号");
                } else if (TextUtils.isEmpty(edit_name.getText().toString().trim())) {
                    showNameErr(R.string.pleaseinputname);
                } else if (!Utils.isChinese(edit_name.getText().toString().trim())){
                    showNameErr(R.string.nameright);
                }else {
                    // The posted values are not trimmed. An ID typed with trailing spaces passes
                    // the check and is sent with those spaces.
                    getP().postAuthenIdcardResult(edit_idnum.getText().toString(), edit_name.getText().toString());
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
                // Over 18 characters marks the ID red, so 19 characters are red and 18 are black.
                // Input is never blocked or cut.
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
                // Over 5 characters marks the name red, so 6 characters are red and 5 are black.
                // The tap check does not use this limit.
                if (temp.length()>5){
                    edit_name.setTextColor(Color.RED);
                }else {
                    edit_name.setTextColor(Color.BLACK);
                }
            }
        });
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
     * Resets the hint to the standard ID prompt and shows the given message as a short toast.
     */
    public void showidCardErr(String err) {
        edit_idnum.setHint(R.string.pleaseinputidnum);
        ToastUtil.makeText(this, err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Takes a string resource id, so each failed name check picks its own message while the hint
     * stays the same.
     */
    public void showNameErr(int res) {
        edit_name.setHint(R.string.pleaseinputname);
        ToastUtil.makeText(this, getString(res), Toast.LENGTH_SHORT).show();
    }

    @Override
    public AuthenIdcardP newP() {
        return new AuthenIdcardP();
    }


    /**
     * finish() is not called, so returning from AuthenNextActivity comes back to this screen with
     * its text intact. The extras carry the field text as typed.
     */
    public void toNext() {
        Router.newIntent(this).putString("idnum", edit_idnum.getText().toString()).putString("name", edit_name.getText().toString()).to(AuthenNextActivity.class).launch();
    }

    public void showError(String error) {
        ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    public void showErrorLog() {
        ToastUtil.makeText(AuthenIdcardActivity.this, "亲，您已认证，请直接登录！", Toast.LENGTH_SHORT).show();
    }

    /**
     * A null error shows nothing. NoConnectError gets the network-check message, and every other
     * type gets the generic connection-failure message.
     */
    public void showError(NetError error) {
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
