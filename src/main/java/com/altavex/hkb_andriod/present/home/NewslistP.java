/*
 * Requests one page of news items for a NewslistActivity view and reports the result by page
 * number. On network failure the NetError object goes to showError untouched. Server replies are
 * split on returnValue.
 */
package com.altavex.hkb_andriod.present.home;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.home.NewslistActivity;
import com.altavex.hkb_andriod.model.NewslistData;
import com.altavex.hkb_andriod.net.Api;

public class NewslistP extends XPresent<NewslistActivity> {

    public NewslistP(){

    }

    /**
     * page is final so the anonymous subscriber can pass it back. per_page is only forwarded to
     * the service.
     */
    public void loadnewlistData(String tocken, final int page, int per_page){
        Api.getApiService().getHomeNeslistData(tocken,page,per_page)
                .compose(XApi.<NewslistData>getApiTransformer())
                .compose(XApi.<NewslistData>getScheduler())
                .compose(getV().<NewslistData>bindToLifecycle())
                .subscribe(new ApiSubscriber<NewslistData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(NewslistData data) {
                        // With page 3, a returnValue of 1 calls showData(3, data). Any other value
                        // calls showErrorData(3, code, error).
                        if (data.getReturnValue() == 1)
                            getV().showData(page,data);
                        else getV().showErrorData(page,data.getReturnValue(),data.getError());
                    }
                });
    }
}
