/*
 * Sends profile edits, either a new mobile phone number or a new nickname, with the access token
 * and routes each reply to AlterActivity. Both methods have the same shape: the request stream
 * gets the API transformer, then the scheduler, then the view's lifecycle binding, and a
 * subscriber keeps transport failures (onFail to showError) apart from server answers. A server
 * answer of 1 calls the matching success callback with a fixed string; any other code goes to
 * showErrorData with the code and message.
 */
package com.altavex.hkb_andriod.present.my;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.my.AlterActivity;
import com.altavex.hkb_andriod.model.Httpresults;
import com.altavex.hkb_andriod.net.Api;

public class AlterP extends XPresent<AlterActivity> {
    public void modificationPhone(String accessToken, String mobilePhone) {
        // The phone number is not checked here, so an empty value is sent as is.
        Api.getApiService().modificationmobilePhone(accessToken, mobilePhone)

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
                            getV().alterphone("成功");
                        } else {
                            getV().showErrorData(httpresults.getReturnValue(), httpresults.getError());
                        }
                    }
                });
    }
    /**
     * Follows the same flow as modificationPhone, but success calls nickName instead of
     * alterphone.
     */
    public void modificationNickName(String accessToken, String nicknearme) {
        Api.getApiService().modificationNickName(accessToken, nicknearme)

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
                            getV().nickName("成功");
                        } else {
                            getV().showErrorData(httpresults.getReturnValue(), httpresults.getError());
                        }
                    }
                });
    }
}
