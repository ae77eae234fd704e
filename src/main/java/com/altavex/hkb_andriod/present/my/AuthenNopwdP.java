/*
 * Runs a two-step verification for AuthenNopwdActivity. postAuthenCodeResult asks the server for a
 * verification code for a name, ID card and phone, and postAuthenResult then submits the entered
 * code together with the access token. Nothing in this class makes callers use them in that order.
 * A reply of 1 moves the view on, to toCode or toLogin, and any other value shows the server
 * message.
 */
package com.altavex.hkb_andriod.present.my;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.my.AuthenNopwdActivity;
import com.altavex.hkb_andriod.model.Httpresults;
import com.altavex.hkb_andriod.net.Api;

public class AuthenNopwdP extends XPresent<AuthenNopwdActivity> {
    /**
     * Unlike the password-based flow, this call sends the access token and no password; its
     * arguments go to postLogCertification in the order idCard, accessToken, name, code, phone.
     */
    public void postAuthenResult(String idCard,String accessToken,String name, String verificationCode, String phone) {
        Api.getApiService().postLogCertification(idCard,accessToken,name,verificationCode, phone)

                .compose(XApi.<Httpresults>getApiTransformer())
                .compose(XApi.<Httpresults>getScheduler())
                .compose(getV().<Httpresults>bindToLifecycle())
                .subscribe(new ApiSubscriber<Httpresults>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(Httpresults httpresults) {
                        if (httpresults.getReturnValue() == 1) {
                            getV().toLogin();
                        } else {
                            getV().showError(httpresults.getError());
                        }
                    }
                });
    }


    /**
     * dataType is passed on as given, with no check.
     */
    public void postAuthenCodeResult(String name, String idCard, String mobilePhone,int dataType) {
        Api.getApiService().postVerificationCode(name,idCard,mobilePhone, dataType)

                .compose(XApi.<Httpresults>getApiTransformer())
                .compose(XApi.<Httpresults>getScheduler())
                .compose(getV().<Httpresults>bindToLifecycle())
                .subscribe(new ApiSubscriber<Httpresults>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(Httpresults httpresults) {
                        if (httpresults.getReturnValue() == 1) {
                            getV().toCode();
                        } else {
                            // Errors from the code request go to showErrorCode, so the view can
                            // handle them apart from errors on submit.
                            getV().showErrorCode(httpresults.getError());
                        }
                    }
                });
    }
}
