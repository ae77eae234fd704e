/*
 * Presenter for MainActivity with two independent requests. One checks for an app update through
 * UpdateApi's service, and the other posts an organization sign-in through the main Api service.
 * Both go through XApi's transformer and scheduler and are bound to the activity's lifecycle.
 */
package com.altavex.hkb_andriod.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.MainActivity;
import com.altavex.hkb_andriod.model.NormalData;
import com.altavex.hkb_andriod.model.UpdateData;
import com.altavex.hkb_andriod.net.Api;
import com.altavex.hkb_andriod.net.UpdateApi;

public class MainP extends XPresent<MainActivity> {

    /**
     * Only a returnValue of 1 reaches the view, through showUpdateData; network failures and any
     * other code end with no view call at all.
     */
    public void uploadApk( ) {
        UpdateApi.getApiUpdateService()
                .updateapk( )
                .compose(XApi.<UpdateData>getApiTransformer())
                .compose(XApi.<UpdateData>getScheduler())
                .compose(getV().<UpdateData>bindToLifecycle())
                .subscribe(new ApiSubscriber<UpdateData>() {
                    @Override
                    protected void onFail(NetError error) {
                    }

                    @Override
                    public void onNext(UpdateData updateData) {

                        if (updateData.getReturnValue() == 1) {
                            getV().showUpdateData(updateData);
                        }
                    }
                });
    }
    /**
     * The sign-in reports through two view methods: signSuccess with a fixed success string on
     * returnValue 1, otherwise signError with a numeric value and a message.
     */
    public void postOrganizeSign(String accessToken, String id, String organizationType, String address) {

            Api.getApiService()
                    .getOrgnizationInfoSign(accessToken, id, organizationType,address)
                    .compose(XApi.<NormalData>getApiTransformer())
                    .compose(XApi.<NormalData>getScheduler())
                    .compose(getV().<NormalData>bindToLifecycle())
                    .subscribe(new ApiSubscriber<NormalData>() {
                        @Override
                        protected void onFail(NetError error) {
                            // On failure the NetError's type takes the place of the server code,
                            // so signError gets a type and message here just as it gets a code and
                            // error text below.
                            getV().signError(error.getType(), error.getMessage());
                        }

                        @Override
                        public void onNext(NormalData httpresults) {
                            if (httpresults.getReturnValue() == 1) {
                                getV().signSuccess("成功");
                            } else {
                                getV().signError(httpresults.getReturnValue(), httpresults.getError());
                            }
                        }
                    });

    }

}
