/*
 * Submits an ID card number and a name for checking and sends the view one of three outcomes. The
 * reply's return value picks the path: 1 moves on with toNext, 25 calls showErrorLog, and any
 * other value shows the server's message. Network or transport failures go to showError with the
 * NetError.
 */
package com.altavex.hkb_andriod.present.my;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.my.AuthenAfterIdcardActivity;
import com.altavex.hkb_andriod.model.Httpresults;
import com.altavex.hkb_andriod.net.Api;

public class AuthenAfterIdcardP extends XPresent<AuthenAfterIdcardActivity> {



    public void postAuthenIdcardResult(String idCard, String name) {
        Api.getApiService().postAuthenIdcard(idCard,name)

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
                        // The values are compared in order, so the 25 branch is reached only when
                        // the result is not 1; a value of 0 falls through to the message branch.
                        if (httpresults.getReturnValue() == 1) {
                            getV().toNext();
                        }else if (httpresults.getReturnValue() == 25) {
                            getV().showErrorLog();
                        }else {
                            getV().showError(httpresults.getError());
                        }
                    }
                });
    }
}
