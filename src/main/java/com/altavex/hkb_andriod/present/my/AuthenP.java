/*
 * Runs certification with a password for AuthenNextActivity in two calls that handle replies the
 * same way. postAuthenCodeResult requests a verification code for the given name, ID card, phone
 * and dataType. postAuthenResult later sends the ID card, the password, the name, the entered code
 * and the phone. Success is signalled only by a return value of 1 and leads to toCode or toLogin;
 * other values show the server message, and transport failures show the NetError.
 */
package com.altavex.hkb_andriod.present.my;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.my.AuthenNextActivity;
import com.altavex.hkb_andriod.model.Httpresults;
import com.altavex.hkb_andriod.net.Api;
import com.altavex.hkb_andriod.util.MD5Utils;

public class AuthenP extends XPresent<AuthenNextActivity> {
    public void postAuthenResult(String idCard, String password, String name, String verificationCode, String phone) {
        // The password sent to postCertification is the MD5Utils.getMD5 result, the same form that
        // LoginP sends when it builds its login request.
        String realPassword = MD5Utils.getMD5(password);

        Api.getApiService().postCertification(idCard,realPassword,name, verificationCode, phone)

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
                            // A failed certification shows only the message text, not the numeric
                            // code.
                            getV().showError(httpresults.getError());
                        }
                    }
                });
    }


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
                            // A failed code request goes to showErrorCode rather than showError,
                            // which keeps code errors apart from certification errors.
                            getV().showErrorCode(httpresults.getError());
                        }
                    }
                });
    }
}
