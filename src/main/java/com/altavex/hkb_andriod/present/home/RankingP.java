/*
 * Loads one page of ranking entries for a RankingFragment view, selected by rank type, month and
 * year. The request goes through the shared transformer chain, and network failures pass the
 * NetError to showError. Server replies are split on returnValue.
 */
package com.altavex.hkb_andriod.present.home;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.fragment.RankingFragment;
import com.altavex.hkb_andriod.model.RankModel;
import com.altavex.hkb_andriod.net.Api;

public class RankingP extends XPresent<RankingFragment> {

    public RankingP(){

    }

    /**
     * rankType, month and year are forwarded without checks. page is final so the subscriber can
     * report it back.
     */
    public void getRankingInformation(String tocken,int rankType,int month,int year,final int page,int per_page){
        Api.getApiService().getRankInformation(tocken,rankType,month,year,page,per_page)
                .compose(XApi.<RankModel>getApiTransformer())
                .compose(XApi.<RankModel>getScheduler())
                .compose(getV().<RankModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<RankModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(RankModel httpresults) {
                        // Success is delivered through getMain(page, data) rather than a showData
                        // method. Other codes go to showErrorData with the page.
                        if (httpresults.getReturnValue() == 1)
                            getV().getMain(page,httpresults);
                        else getV().showErrorData(page,httpresults.getReturnValue(),httpresults.getError());
                    }
                });
    }
}
