/*
 * Presenter for AdditionDetailActivity that loads one item's detail by id and posts a sign-in for
 * an activity at an address. Both requests pass through XApi's transformer and scheduler and are
 * bound to the activity's lifecycle. Their network failures share showError, while server codes
 * other than 1 get separate handlers.
 */
package com.altavex.hkb_andriod.present.group;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.addition.AdditionDetailActivity;
import com.altavex.hkb_andriod.model.NormalData;
import com.altavex.hkb_andriod.model.addition.AdditionDetailData;
import com.altavex.hkb_andriod.net.Api;

public class AdditionDetailP extends XPresent<AdditionDetailActivity> {
    /**
     * returnValue 1 passes the AdditionDetailData to showData; other codes reach showErrorData
     * along with the server's error text.
     */
    public void getAdditionDetail(String auth, String id) {
        Api.getApiService()
                .getAdditionDetail(auth, id)
                .compose(XApi.<AdditionDetailData>getApiTransformer())
                .compose(XApi.<AdditionDetailData>getScheduler())
                .compose(getV().<AdditionDetailData>bindToLifecycle())
                .subscribe(new ApiSubscriber<AdditionDetailData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(AdditionDetailData additionDetailData) {
                        if (additionDetailData.getReturnValue() == 1) {
                            getV().showData(additionDetailData);
                        } else {
                            getV().showErrorData(additionDetailData.getReturnValue(), additionDetailData.getError());
                        }
                    }
                });
    }
    /**
     * All four values go to postActivitySign as strings. Success carries no data, so
     * showcheckinSuccess takes no argument, and a non-1 code goes to showSignFail instead of
     * showErrorData.
     */
    public void checkinOrgnize(String auth, String activity_id, String id, String address) {
        Api.getApiService()
                .postActivitySign(auth, activity_id,id,address)
                .compose(XApi.<NormalData>getApiTransformer())
                .compose(XApi.<NormalData>getScheduler())
                .compose(getV().<NormalData>bindToLifecycle())
                .subscribe(new ApiSubscriber<NormalData>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed sign-in request lands in the same showError as a failed detail
                        // load.
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(NormalData normalData) {
                        if (normalData.getReturnValue() == 1) {
                            getV().showcheckinSuccess();
                        } else {
                            getV().showSignFail(normalData.getReturnValue(), normalData.getError());
                        }
                    }
                });
    }
}
