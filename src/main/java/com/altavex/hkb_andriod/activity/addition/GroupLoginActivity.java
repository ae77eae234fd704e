/*
 * Logs in to the group account. A button click shows a waiting dialog and passes the account and
 * password text to AdditionLoginP, which answers through toMain on success or one of the showError
 * overloads on failure. Each callback first closes the dialog if one exists. On success the token
 * is stored under "additionToken", isAdditionLogin is set to true, the list screen opens, and both
 * this activity and the LoginActivity instance are finished.
 */
package com.altavex.hkb_andriod.activity.addition;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.model.addition.AdditionLoginData;
import com.altavex.hkb_andriod.present.group.AdditionLoginP;
import com.altavex.hkb_andriod.util.WaitingDialog;

public class GroupLoginActivity extends XSwipeActivity<AdditionLoginP> {


    @BindView(R.id.edit_grouplogIdnum)
    EditText edit_account;
    @BindView(R.id.edit_grouplogpwd)
    EditText edit_pwd;
    @BindView(R.id.btn_grouplog)
    Button btn_log;
    @BindView(R.id.container)
    CoordinatorLayout container;
    private Dialog waitingDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        btn_log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is created on every click, and the field keeps only the latest one,
                // which the callbacks close.
                waitingDialog = WaitingDialog.createLoadingDialog(GroupLoginActivity.this,"正在登录...");
                getP().postLoginResult(edit_account.getText().toString(),edit_pwd.getText().toString());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_grouplogin;
    }

    @Override
    public AdditionLoginP newP() {
        return new AdditionLoginP();
    }
    public void showError(NetError error){
        if(waitingDialog!=null){
            WaitingDialog.closeDialog(waitingDialog);
        }
        // A null error only closes the dialog and shows no message; a no-connection error asks the
        // user to check the network, and every other type gets a generic try-later message.
        if(error!=null){
            switch (error.getType()){
                case NetError.NoConnectError:
                    Snackbar.make(container, "请检查网络！", Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                    break;
                default:
                    Snackbar.make(container, "连接失败，请稍后再试！", Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
                    break;
            }
        }

    }
    public void toMain(AdditionLoginData data){
        if(waitingDialog!=null){
            WaitingDialog.closeDialog(waitingDialog);
        }
        SharedPref sp = SharedPref.getInstance(GroupLoginActivity.this);
        // AdditionListActvity reads this key when it starts, so the token is written before that
        // screen is launched.
        sp.putString("additionToken",data.getData().getToken());
        sp.putBoolean("isAdditionLogin",true);
        Router.newIntent(context).to(AdditionListActvity.class).launch();
        finish();
        // The static LoginActivity instance is finished too, so neither login screen stays beneath
        // the list.
        LoginActivity._instance.finish();
    }

    /**
     * Shows the error text exactly as the presenter supplies it.
     */
    public void showError(String error){
        if(waitingDialog!=null){
            WaitingDialog.closeDialog(waitingDialog);
        }
        Snackbar.make(container, error, Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).show();
    }
}
