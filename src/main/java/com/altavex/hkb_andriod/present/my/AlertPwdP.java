/*
 * Checks a password change on the device, then sends it to the server and reports the result to
 * AlerPwdActivity. modifyPassword stops at the first failed check and shows a string resource
 * through showPwdErr, so no request goes out unless both fields are filled and the new password
 * passes Utils.isPwdRight. Only the MD5Utils.getMD5 results of both passwords are sent with the
 * token, and the reply goes to showData or showError.
 */
package com.altavex.hkb_andriod.present.my;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.my.AlerPwdActivity;
import com.altavex.hkb_andriod.model.Httpresults;
import com.altavex.hkb_andriod.net.Api;
import com.altavex.hkb_andriod.util.MD5Utils;
import com.altavex.hkb_andriod.util.Utils;

public class AlertPwdP extends XPresent<AlerPwdActivity> {
    public void modifyPassword(String accessToken, String odlPassword, String newPassword) {
        // The checks run in this order, so with both fields empty only the old-password message is
        // shown.
        if (TextUtils.isEmpty(odlPassword)) {
            getV().showPwdErr(R.string.pleaseoldpwd);
        } else if (TextUtils.isEmpty(newPassword)) {
            getV().showPwdErr(R.string.pleasenewpwd);
        } else if (!Utils.isPwdRight(newPassword)) {
            getV().showPwdErr(R.string.pleasenewpwdlength);
        } else {
            String oldPwd = MD5Utils.getMD5(odlPassword);
            String newpsswd = MD5Utils.getMD5(newPassword);
            Api.getApiService().modifyPassword(accessToken, oldPwd, newpsswd)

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
                            // Only a return value of exactly 1 counts as success; any other value,
                            // such as 0 or 2, goes to showError with the server code and message.
                            if (httpresults.getReturnValue() == 1) {
                                getV().showData(httpresults);
                            } else {
                                getV().showError(httpresults.getReturnValue(), httpresults.getError());
                            }
                        }
                    });
        }
    }
}
