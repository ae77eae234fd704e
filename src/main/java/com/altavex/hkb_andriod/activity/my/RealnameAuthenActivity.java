/*
 * Lets the user submit a real name and ID card number for verification. Either field is prefilled
 * and locked when a value is already stored under "name" or "idcardnum". The submit button sends
 * the trimmed inputs with the stored token to the presenter, which answers through showidCardErr,
 * showNameErr, showError or toLogin. On success the screen returns result code 100 to its caller
 * and closes.
 */
package com.altavex.hkb_andriod.activity.my;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.NetError;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.present.my.RealnameAuthenP;
import com.altavex.hkb_andriod.util.ToastUtil;

/**
 * 实名认证
 */
public class RealnameAuthenActivity extends XSwipeActivity<RealnameAuthenP> {

    @BindView(R.id.edit_realauthenidnum)
    EditText edit_idnum;
    @BindView(R.id.edit_realauthenname)
    EditText edit_name;
    @BindView(R.id.btn_realauthenoffer)
    Button btn_offer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private String Name = "";
    private String IdNum = "";
    private String accessToken;

    @Override
    public int getLayoutId() {
        return R.layout.activity_realname_authen;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SharedPref sp = SharedPref.getInstance(this);
        // All three values default to an empty string when nothing is stored.
        accessToken = sp.getString("token","");
        Name = sp.getString("name", "");
        IdNum = sp.getString("idcardnum", "");

        toolbar.setTitle(R.string.realauthentication);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Colors the ID field red while temp is longer than 18 characters and black otherwise.
        // temp is the text captured in beforeTextChanged for the same edit.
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
                // 身份证号超过18位时标红
                if (temp.length() > 18) {
                    edit_idnum.setTextColor(Color.RED);
                } else {
                    edit_idnum.setTextColor(Color.BLACK);
                }

            }
        });

        //如果有记录上次已通过认证的名字
        if (Name != null && !Name.isEmpty()) {
            edit_name.setEnabled(false);
            edit_name.setFocusable(false);
            edit_name.setText(Name);
        } else {
            edit_name.setEnabled(true);
            edit_name.setFocusable(true);
        }
        //如果有记录上次已通过认证的身份证号
        if (IdNum != null && !IdNum.isEmpty()) {
            edit_idnum.setEnabled(false);
            edit_idnum.setFocusable(false);
            edit_idnum.setText(IdNum);
        } else {
            edit_idnum.setEnabled(true);
            edit_idnum.setFocusable(true);
        }

        btn_offer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed, and no check is made here before the request is sent.
                getP().postrealnameAuthenResult(accessToken,edit_idnum.getText().toString().trim(),edit_name.getText().toString().trim());

            }
        });
    }

    @Override
    public RealnameAuthenP newP() {
        return new RealnameAuthenP();
    }


    /**
     * Set only by the ID field's watcher.
     */
    private CharSequence temp;

    /**
     * err is a string resource id used as the ID field's hint, while the toast always shows
     * idcard_none.
     */
    public void showidCardErr(int err) {
        edit_idnum.setHint(err);
        ToastUtil.makeText(this, getString(R.string.idcard_none), Toast.LENGTH_SHORT).show();
    }

    /**
     * Works the other way round from showidCardErr: the hint is fixed to pleaseinputname and the
     * toast shows the string for err.
     */
    public void showNameErr(int err) {
        edit_name.setHint(R.string.pleaseinputname);
        ToastUtil.makeText(this, getString(err), Toast.LENGTH_SHORT).show();
    }

    /**
     * A null error is ignored; any other shows a fixed connection message.
     */
    public void showError(NetError error) {
        if (error != null) {
            ToastUtil.makeText(this,"连接失败，请稍后再试",Toast.LENGTH_SHORT).show();
        }
    }
    public void showError(String error) {
        ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
    /**
     * Shows the success message, hands result code 100 back to the caller and closes this screen;
     * no other screen is opened here.
     */
    public void toLogin(){
        ToastUtil.makeText(this, getString(R.string.success_realauthen), Toast.LENGTH_SHORT).show();
        setResult(100);
        finish();

    }

    /**
     * The back key closes the screen directly and consumes the event; other keys get the default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            finish();
            return true;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
