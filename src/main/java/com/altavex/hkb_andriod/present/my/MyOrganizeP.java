/*
 * Loads one page of the current user's organizations and hands it to the organization list
 * activity. The call runs through the XApi transformer and scheduler and is bound to the view's
 * lifecycle. Each outcome is reported together with the page it was requested for.
 */
package com.altavex.hkb_andriod.present.my;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.my.MyOrganizeActivity;
import com.altavex.hkb_andriod.model.MyorganizeData;
import com.altavex.hkb_andriod.net.Api;

public class MyOrganizeP extends XPresent<MyOrganizeActivity>{

    /**
     * page is final because the anonymous subscriber captures it. Without it, the callbacks could
     * not tag their results with the page.
     */
    public void getmyOrganizations(String accessToken, final int page, int per_page){
        Api.getApiService().getmyOrganizations(accessToken, page, per_page)
                .compose(XApi.<MyorganizeData>getApiTransformer())
                .compose(XApi.<MyorganizeData>getScheduler())
                .compose(getV().<MyorganizeData>bindToLifecycle())
                .subscribe(new ApiSubscriber<MyorganizeData>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On a network failure the view receives both the page and the raw
                        // NetError, so it can choose how to react for that page.
                        getV().showError(page,error);
                    }

                    @Override
                    public void onNext(MyorganizeData httpresults) {
                        if(httpresults.getReturnValue()==1){
                            getV().showData(page,httpresults);
                        }else {
                            // This overload of showError takes the server's return code and error
                            // text instead of a NetError.
                            getV().showError(page,httpresults.getReturnValue(),httpresults.getError());
                        }
                    }
                });
    }
}
