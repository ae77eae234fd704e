/*
 * Does the same paged video request as the list activity's presenter, but reports to an
 * AliVideoFragment view. The call goes through the api transformer, the scheduler transformer and
 * the fragment's lifecycle binding, and network failures pass the NetError object to showError
 * unchanged.
 */
package com.altavex.hkb_andriod.present.home;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.fragment.AliVideoFragment;
import com.altavex.hkb_andriod.model.AliVideoData;
import com.altavex.hkb_andriod.net.Api;

public class AlivideoAssortP extends XPresent<AliVideoFragment> {

    public AlivideoAssortP(){

    }

    /**
     * page must be final because the anonymous subscriber captures it. per_page and category are
     * only forwarded.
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
                        // For page 2, a returnValue of 1 calls showData(2, data). Any other value
                        // calls showErrorData(2, code, error).
                        if (httpresults.getReturnValue() == 1)
                            getV().showData(page,httpresults);
                        else getV().showErrorData(page,httpresults.getReturnValue(),httpresults.getError());
                    }
                });
    }
}
