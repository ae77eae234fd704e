/*
 * Login screen. The login button trims the account and password, opens a waiting dialog and calls
 * getP().postLoginResult. toMain stores the session in SharedPref and requests the profile with
 * the new token; showData stores the profile fields, closes the dialog, opens MainActivity and
 * finishes. The failure handlers also close the dialog, then show a snackbar or a dialog. Other
 * buttons open the registration, forgot-password, ID authentication and group login screens.
 */
package com.altavex.hkb_andriod.activity.my;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.MainActivity;
import com.altavex.hkb_andriod.activity.addition.GroupLoginActivity;
import com.altavex.hkb_andriod.model.Information;
import com.altavex.hkb_andriod.model.LoginData;
import com.altavex.hkb_andriod.present.my.LoginP;
import com.altavex.hkb_andriod.util.WaitingDialog;
import com.altavex.hkb_andriod.view.LoginDialog;
import com.umeng.analytics.MobclickAgent;

/*
登录 activity
 */
public class LoginActivity extends XActivity<LoginP> implements View.OnClickListener
{
    /**
     * Last trimmed account and password read when the login button was pressed.
     */
    String Account;
    String Pwd;
    @BindView(R.id.login_container)
    CoordinatorLayout container;
    @BindView(R.id.edit_logIdnum)
    EditText edit_account;
    @BindView(R.id.edit_logpwd)
    EditText edit_pwd;
    @BindView(R.id.btn_log)
    Button btn_log;
    @BindView(R.id.txt_toreg)
    Button txt_toreg;
    @BindView(R.id.txt_authen)
    Button  txt_authen;
    @BindView(R.id.txt_frogetpwd)
    Button txt_forgetpwd;
    @BindView(R.id.login_group)
    Button btn_loggroup;
    private SystemBarTintManager tintManager;
    /**
     * Set to the current instance in initData and never cleared in this class.
     */
    public  static  LoginActivity _instance=null;
    /**
     * On KitKat and later, makes the status bar translucent and tints it white; earlier versions
     * are left unchanged.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void initWindow()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintColor(Color.WHITE);
            tintManager.setStatusBarTintEnabled(true);
        }
    }


    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
            case R.id.txt_toreg:
                Router.newIntent(context)
                        .to(RegActivity.class).launch();
                break;
            case R.id.txt_frogetpwd:
                Router.newIntent(context)
                        .to(ForgetpwdActivity.class).launch();
                break;
            case R.id.txt_authen:
                Router.newIntent(context)
                        .to(AuthenIdcardActivity.class).launch();
                break;
            case R.id.login_group:
                Router.newIntent(context)
                        .to(GroupLoginActivity.class).launch();
                break;
        }
    }

    /**
     * The hint comes from the resource id err, while the snackbar always shows account_none.
     */
    public void showUserNameErr(int err)
    {
        edit_account.setHint(err);
        WaitingDialog.closeDialog(waitingDialog);
        Snackbar.make(container, getString(R.string.account_none), Snackbar.LENGTH_LONG)
                .setActionTextColor(Color.WHITE).show();
    }

    /**
     * err is not used; the hint and the message come from fixed string resources.
     */
    public void showPasswordErr(int err)
    {
        edit_pwd.setHint(getResources().getString(R.string.pleaseinputlogpwd));
        WaitingDialog.closeDialog(waitingDialog);
        Snackbar.make(container, getString(R.string.pwd_none), Snackbar.LENGTH_LONG)
                .setActionTextColor(Color.WHITE).show();

    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        _instance=this;
        txt_authen.setOnClickListener(this);
        txt_forgetpwd.setOnClickListener(this);
        txt_toreg.setOnClickListener(this);
        btn_loggroup.setOnClickListener(this);
        btn_log.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Account = edit_account.getText().toString().trim();
                Pwd = edit_pwd.getText().toString().trim();
                // Opened before the request so that toMain's follow-up or an error handler can
                // close it.
                waitingDialog = WaitingDialog.createLoadingDialog(LoginActivity.this, "正在登录...");
                getP().postLoginResult(Account, Pwd);
            }
        });

    }
    /**
     * Umeng session tracking needs the onResume and onPause calls as a pair.
     */
    public void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * The waiting dialog is closed first; a no-connection error asks the user to check the
     * network, and any other type shows a generic connection failure.
     */
    public void showError(NetError error)
    {
        WaitingDialog.closeDialog(waitingDialog);
        if(error != null)
        {
            switch(error.getType())
            {
                case NetError.NoConnectError:
                    Snackbar.make(container, "请检查网络！", Snackbar.LENGTH_LONG)
                            .setActionTextColor(Color.WHITE).show();
                    break;
                default:
                    Snackbar.make(container, "连接失败，请稍后再试！", Snackbar.LENGTH_LONG)
                            .setActionTextColor(Color.WHITE).show();

                    break;
            }
        }
    }
    /**
     * Stores token, userId, type, sex, hkbewm and isLogin, which other screens read. The waiting
     * dialog stays open until showData closes it.
     */
    public void toMain(LoginData data)
    {

        SharedPref sp = SharedPref.getInstance(this);
        sp.putString("token",data.getData().getToken());
        sp.putString("userId",data.getData().getUserId());
        sp.putInt("type",data.getData().getUserType());
        sp.putString("sex",data.getData().getSex());
        sp.putString("hkbewm",data.getData().getHkbewm());
        sp.putBoolean("isLogin",true);
        MobclickAgent.onProfileSignIn(data.getData().getUserId());
        getP().getUser(data.getData().getToken());
    }

    /**
     * A null profile skips storage but still closes the dialog and opens MainActivity.
     */
    public void showData(Information data)
    {
        if (data != null)
        {
            SharedPref sp = SharedPref.getInstance(this);
            sp.putString("avatar", data.getData().getAvatarImage());
            sp.putString("name",data.getData().getName());
            sp.putString("phone",data.getData().getPhone());
            sp.putString("idcardnum",data.getData().getIdCard());
            sp.putString("nickname",data.getData().getNickName());
            sp.putInt("redcoin",data.getData().getRedCoin());


        }
        WaitingDialog.closeDialog(waitingDialog);
        Router.newIntent(context)
                .to(MainActivity.class).launch();
        finish();
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_login;
    }

    @Override
    public LoginP newP()
    {
        return new LoginP();
    }
    /**
     * The back key finishes the screen and is consumed, so super is not called for it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
        {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    private Dialog waitingDialog;
    /**
     * Code 26 shows a dialog saying the account does not exist. Code 23 shows a dialog saying the
     * account must be certified first. Both need the button to dismiss; any other code shows the
     * server message in a snackbar.
     */
    public void showError(int returnValue, String error)
    {
        WaitingDialog.closeDialog(waitingDialog);
        if(returnValue==26)
        {
            final LoginDialog loginDialog = new LoginDialog(this);
            ((TextView) loginDialog.getTextView())
                    .setText("该账号不存在，请核对身份证号码或联系街道党工委！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    loginDialog.dismiss();
                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        }
        else if(returnValue==23)
        {
            final LoginDialog loginDialog = new LoginDialog(this);
            ((TextView) loginDialog.getTextView())
                    .setText("该账号为区内党员，请先认证！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    loginDialog.dismiss();
                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        }
        else
        {
            Snackbar.make(container, error, Snackbar.LENGTH_LONG)
                    .setActionTextColor(Color.WHITE).show();
        }
    }

}
