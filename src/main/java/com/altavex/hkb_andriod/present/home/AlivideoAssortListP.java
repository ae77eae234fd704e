/*
 * Fetches one page of videos for a category and hands the outcome to an AliVideoListActivity view.
 * loadalivideoData builds the service call and passes it through the library's api transformer,
 * scheduler transformer and the view's lifecycle binding. It then routes each reply by its
 * returnValue.
 */
package com.altavex.hkb_andriod.present.home;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.home.AliVideoListActivity;
import com.altavex.hkb_andriod.model.AliVideoData;
import com.altavex.hkb_andriod.net.Api;

public class AlivideoAssortListP extends XPresent<AliVideoListActivity> {

    public AlivideoAssortListP(){

    }

    /**
     * page is final because the anonymous subscriber reads it later, so the view can tell which
     * page a result or error belongs to.
     */
    public void loadalivideoData(String tocken,int category,final int page,int per_page){
        Api.getApiService().getAliVideo(tocken,category,page,per_page)
                .compose(XApi.<AliVideoData>getApiTransformer())
                .compose(XApi.<AliVideoData>getScheduler())
                .compose(getV().<AliVideoData>bindToLifecycle())
                .subscribe(new ApiSubscriber<AliVideoData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(AliVideoData httpresults) {
                        // Only a returnValue of 1 goes to showData. Any other code, say 0, goes to
                        // showErrorData with that code and the server's error text.
                        if (httpresults.getReturnValue() == 1)
                            getV().showData(page,httpresults);
                        else getV().showErrorData(page,httpresults.getReturnValue(),httpresults.getError());
                    }
                });
    }
}
