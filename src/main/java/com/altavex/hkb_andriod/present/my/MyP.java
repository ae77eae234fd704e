/*
 * Fetches the signed-in user's profile information for the "my" fragment, given an access token. A
 * return value of 1 passes the whole Information object to the view's toMain method. Any other
 * code, and any network failure, reaches one of two error methods on the view.
 */
package com.altavex.hkb_andriod.present.my;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.fragment.MyFragment;
import com.altavex.hkb_andriod.model.Information;
import com.altavex.hkb_andriod.net.Api;

public class MyP extends XPresent<MyFragment> {

    public void getUser(String accessToken){
        Api.getApiService().getUserInformation(accessToken)
                .compose(XApi.<Information>getApiTransformer())
                .compose(XApi.<Information>getScheduler())
                .compose(getV().<Information>bindToLifecycle())
                .subscribe(new ApiSubscriber<Information>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The raw NetError is passed on, so the fragment decides what message to
                        // show.
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(Information httpresults) {
                        if(httpresults.getReturnValue()==1){
                            // Success hands the full profile to toMain. No other state is kept
                            // here.
                            getV().toMain(httpresults);
                        }else {
                            // The return code and error text are passed separately, so the view
                            // can branch on the code.
                            getV().showErrorData(httpresults.getReturnValue(),httpresults.getError());
                        }
                    }
                });
    }
}
