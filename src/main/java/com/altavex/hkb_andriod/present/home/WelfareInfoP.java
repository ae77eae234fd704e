/*
 * Loads the data for WelfareDetailActivity from two endpoints. getWelfareInfo and
 * getWelfareInfoStatus send the same getWelfaresinfo request with the same arguments. They differ
 * only in the success callback, showData or showStatusData, which lets the caller choose which
 * view handler gets the WelfareDetailData. getWelfareInfoComments fetches comments through
 * getWelfaresinfoComments and passes them to showCommsData. All three methods send network
 * failures to showError with the NetError's toString, and return values other than 1 to showError
 * with the code and message.
 */
package com.altavex.hkb_andriod.present.home;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.home.WelfareDetailActivity;
import com.altavex.hkb_andriod.model.WelfareDetailCommsData;
import com.altavex.hkb_andriod.model.WelfareDetailData;
import com.altavex.hkb_andriod.net.Api;

public class WelfareInfoP extends XPresent<WelfareDetailActivity> {

    /**
     * On a return value of 1, the full detail goes to showData.
     */
    public  void getWelfareInfo(String token,int welfaresId){
        Api.getApiService().getWelfaresinfo(token,welfaresId)
                .compose(XApi.<WelfareDetailData>getApiTransformer())
                .compose(XApi.<WelfareDetailData>getScheduler())
                .compose(getV().<WelfareDetailData>bindToLifecycle())
                .subscribe(new ApiSubscriber<WelfareDetailData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error.toString());
                    }

                    @Override
                    public void onNext(WelfareDetailData data) {
                        if (data.getReturnValue() == 1) {
                            getV().showData(data);
                        } else {
                        getV().showError(data.getReturnValue(),data.getError());
                        }
                    }
                });
    }

    /**
     * Only the success branch differs from getWelfareInfo. A change to the request or its error
     * handling must be made in both methods to keep them matching.
     */
    public  void getWelfareInfoStatus(String token, int welfaresId){
        Api.getApiService().getWelfaresinfo(token,welfaresId)
                .compose(XApi.<WelfareDetailData>getApiTransformer())
                .compose(XApi.<WelfareDetailData>getScheduler())
                .compose(getV().<WelfareDetailData>bindToLifecycle())
                .subscribe(new ApiSubscriber<WelfareDetailData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error.toString());
                    }

                    @Override
                    public void onNext(WelfareDetailData data) {
                        if (data.getReturnValue() == 1) {
                            // The same WelfareDetailData shape as getWelfareInfo, delivered to the
                            // status handler instead.
                            getV().showStatusData(data);
                        } else {
                            getV().showError(data.getReturnValue(),data.getError());
                        }
                    }
                });
    }

    /**
     * Shares no state with the detail requests, so all three can be started together; each reply
     * reaches its own callback, whichever comes back first.
     */
    public  void getWelfareInfoComments(String token, int welfaresId){
        Api.getApiService().getWelfaresinfoComments(token,welfaresId)
                .compose(XApi.<WelfareDetailCommsData>getApiTransformer())
                .compose(XApi.<WelfareDetailCommsData>getScheduler())
                .compose(getV().<WelfareDetailCommsData>bindToLifecycle())
                .subscribe(new ApiSubscriber<WelfareDetailCommsData>() {
                    @Override
                    protected void onFail(NetError error) {
                        // toString of the NetError is shown here, unlike the feedback presenter,
                        // which uses getMessage.
                        getV().showError(error.toString());
                    }

                    @Override
                    public void onNext(WelfareDetailCommsData data) {
                        if (data.getReturnValue() == 1) {
                            getV().showCommsData(data);
                        } else {
                            getV().showError(data.getReturnValue(),data.getError());
                        }
                    }
                });
    }

}
