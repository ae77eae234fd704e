/*
 * Presenter that fetches home screen data for HomeFragment with the auth value and routes the
 * server's returnValue to a matching view method. The request passes through XApi's transformer
 * and scheduler and is bound to the fragment's lifecycle.
 */
package com.altavex.hkb_andriod.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.fragment.HomeFragment;
import com.altavex.hkb_andriod.model.HomeData;
import com.altavex.hkb_andriod.net.Api;

public class HomeP extends XPresent<HomeFragment> {

    public void loadHomeData(String auth) {
        Api.getApiService()
                .getHomeData(auth)
                .compose(XApi.<HomeData>getApiTransformer())
                .compose(XApi.<HomeData>getScheduler())
                .compose(getV().<HomeData>bindToLifecycle())
                .subscribe(new ApiSubscriber<HomeData>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Network failures go to showError with the whole NetError.
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(HomeData homeData) {
                        // Codes map as follows: 1 shows the data, 4 sends the error text to
                        // toLogin, 5 shows it as empty, and any other code, such as 3, falls to
                        // showErrorD.
                        if (homeData.getReturnValue() == 1) {
                            getV().showData(homeData);
                        }else if (homeData.getReturnValue() == 4) {
                            getV().toLogin(homeData.getError());
                        }else if (homeData.getReturnValue() == 5) {
                            getV().showEmpty(homeData.getError());
                        } else {
                            getV().showErrorD(homeData.getError());
                        }
                    }
                });
    }
}
