/*
 * Signs a user in from LoginActivity and can then fetch the user's profile. postLoginResult checks
 * that the user name and password are filled in and shows a string resource for the first empty
 * field without contacting the server. If both are filled, it posts the user name with the
 * MD5Utils.getMD5 form of the password. A LoginData reply with return value 1 goes to toMain, and
 * getUser, called with an access token, sends its Information reply to showData. Replies other
 * than 1 from either call reach showError with the code and message.
 */
package com.altavex.hkb_andriod.present.my;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.model.Information;
import com.altavex.hkb_andriod.model.LoginData;
import com.altavex.hkb_andriod.net.Api;
import com.altavex.hkb_andriod.util.MD5Utils;

public class LoginP extends XPresent<LoginActivity> {


    public void postLoginResult(String userName, String password) {
        // The order matters: with both fields empty only the user name message is shown, and the
        // password is not checked in that call.
        if (TextUtils.isEmpty(userName)) {
            getV().showUserNameErr(R.string.pleaseinputidnum);
        } else if (TextUtils.isEmpty(password)) {
            getV().showPasswordErr(R.string.pleaseinputlogpwd);
        } else {
            // The plain password is never sent; the request carries only its MD5Utils.getMD5
            // result.
            String realPassword = MD5Utils.getMD5(password);
                    Api.getApiService().postLogin(userName,realPassword)

                            .compose(XApi.<LoginData>getApiTransformer())
                            .compose(XApi.<LoginData>getScheduler())
                            .compose(getV().<LoginData>bindToLifecycle())
                            .subscribe(new ApiSubscriber<LoginData>() {
                                @Override
                                protected void onFail(NetError error) {
                                    getV().showError(error);
                                }

                                @Override
                                public void onNext(LoginData httpresults) {
                                    // Only 1 counts as success, and in that case the whole
                                    // LoginData reply is handed to toMain.
                                    if (httpresults.getReturnValue() == 1) {
                                        getV().toMain(httpresults);
                                    } else {
                                        getV().showError(httpresults.getReturnValue(), httpresults.getError());
                                    }


                                }
                            });
                }
}
    /**
     * accesstoken is not checked, so an empty token is sent as is, and the answer is judged only
     * by its return value.
     */
    public void getUser(String accesstoken ) {
        Api.getApiService().getUserInformation(accesstoken)

                .compose(XApi.<Information>getApiTransformer())
                .compose(XApi.<Information>getScheduler())
                .compose(getV().<Information>bindToLifecycle())
                .subscribe(new ApiSubscriber<Information>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(Information httpresults) {
                        if (httpresults.getReturnValue() == 1) {
                            getV().showData(httpresults);
                        } else {
                            getV().showError(httpresults.getReturnValue(), httpresults.getError());
                        }
                    }
                });
    }
}
