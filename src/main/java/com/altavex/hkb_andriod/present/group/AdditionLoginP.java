/*
 * Presenter for GroupLoginActivity that posts a username and hashed password and sends a
 * successful login result to toMain. The request goes through XApi's transformer and scheduler and
 * is bound to the activity's lifecycle.
 */
package com.altavex.hkb_andriod.present.group;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.addition.GroupLoginActivity;
import com.altavex.hkb_andriod.model.addition.AdditionLoginData;
import com.altavex.hkb_andriod.net.Api;
import com.altavex.hkb_andriod.util.MD5Utils;

public class AdditionLoginP extends XPresent<GroupLoginActivity> {
    public void postLoginResult(String username, String password) {
        // The password is turned into an MD5 digest by MD5Utils before the call, so only the
        // digest, never the plain text, is passed to postAdditionLogin.
        String md5 = MD5Utils.getMD5(password);
        Api.getApiService()
                .postAdditionLogin(username, md5)
                .compose(XApi.<AdditionLoginData>getApiTransformer())
                .compose(XApi.<AdditionLoginData>getScheduler())
                .compose(getV().<AdditionLoginData>bindToLifecycle())
                .subscribe(new ApiSubscriber<AdditionLoginData >() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(AdditionLoginData httpresults) {
                        if (httpresults.getReturnValue() == 1) {
                            getV().toMain(httpresults);
                        } else {
                            // Server errors use the String overload of showError, while network
                            // failures use the NetError one.
                            getV().showError(httpresults.getError());
                        }
                    }
                });
    }
}
