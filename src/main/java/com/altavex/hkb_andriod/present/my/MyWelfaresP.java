/*
 * Loads one page of the user's welfare records for the welfare activity. The call runs through the
 * same XApi transformer, scheduler and lifecycle binding as the other presenters. The result is
 * tagged with the requested page.
 */
package com.altavex.hkb_andriod.present.my;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.my.MyWelareActivity;
import com.altavex.hkb_andriod.model.MywelfareData;
import com.altavex.hkb_andriod.net.Api;

public class MyWelfaresP extends XPresent<MyWelareActivity> {

    /**
     * page is final so the subscriber can capture it. per_page is only forwarded to the server.
     */
    public void getmyWelfares(String accessToken, final int page, int per_page){
        Api.getApiService().getmyWelfares(accessToken, page, per_page)
                .compose(XApi.<MywelfareData>getApiTransformer())
                .compose(XApi.<MywelfareData>getScheduler())
                .compose(getV().<MywelfareData>bindToLifecycle())
                .subscribe(new ApiSubscriber<MywelfareData>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Unlike the server-error branch, a network failure calls showError
                        // without the page number.
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(MywelfareData httpresults) {
                        if(httpresults.getReturnValue()==1){
                            getV().showData(page,httpresults);
                        }else {
                            // A server rejection reaches an overload of showError that takes the
                            // page, the return code and the error text.
                            getV().showError(page,httpresults.getReturnValue(),httpresults.getError());
                        }
                    }
                });
    }
}
