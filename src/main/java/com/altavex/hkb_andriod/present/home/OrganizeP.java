/*
 * Loads one page of organizations filtered by a state value for an OrgnizeFragment view. The
 * request runs through the shared transformer chain, and network failures pass the NetError
 * straight to showError. Server replies are split on returnValue, with the page number attached.
 */
package com.altavex.hkb_andriod.present.home;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.fragment.OrgnizeFragment;
import com.altavex.hkb_andriod.model.OrgnizeData;
import com.altavex.hkb_andriod.net.Api;

public class OrganizeP extends XPresent<OrgnizeFragment> {

    public OrganizeP(){

    }

    /**
     * state is only forwarded to getOrganizations. page is final because the subscriber reads it.
     */
    public void loadOrgnizeData(String tocken, int state, final int page, int per_page){
        Api.getApiService().getOrganizations(tocken,state,page,per_page)
                .compose(XApi.<OrgnizeData>getApiTransformer())
                .compose(XApi.<OrgnizeData>getScheduler())
                .compose(getV().<OrgnizeData>bindToLifecycle())
                .subscribe(new ApiSubscriber<OrgnizeData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(OrgnizeData data) {
                        // A returnValue of 1 yields showData(page, data). Other codes yield
                        // showErrorData with the same page.
                        if (data.getReturnValue() == 1)
                            getV().showData(page,data);
                        else getV().showErrorData(page,data.getReturnValue(),data.getError());
                    }
                });
    }
}
