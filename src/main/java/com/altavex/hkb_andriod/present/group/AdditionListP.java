/*
 * Presenter that loads one page of the addition list for AdditionListActvity, passing auth, page
 * and per_page to the service. The request goes through XApi's transformer and scheduler and is
 * bound to the view's lifecycle.
 */
package com.altavex.hkb_andriod.present.group;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.addition.AdditionListActvity;
import com.altavex.hkb_andriod.model.addition.AdditionListData;
import com.altavex.hkb_andriod.net.Api;

public class AdditionListP extends XPresent<AdditionListActvity> {
    /**
     * page is final so all three callbacks, including the network failure one, can hand it back
     * with their outcome. This lets the view tell, for example, whether page 1 or a later page
     * failed.
     */
    public void getAdditionList(String auth, final int page, int per_page) {
        Api.getApiService()
                .getAdditionList(auth, page, per_page)
                .compose(XApi.<AdditionListData>getApiTransformer())
                .compose(XApi.<AdditionListData>getScheduler())
                .compose(getV().<AdditionListData>bindToLifecycle())
                .subscribe(new ApiSubscriber<AdditionListData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(page,error);
                    }

                    @Override
                    public void onNext(AdditionListData additionListData) {
                        if (additionListData.getReturnValue() == 1) {
                            getV().showData(page,additionListData);
                        } else {
                            getV().showErrorData(page,additionListData.getReturnValue(), additionListData.getError());
                        }
                    }
                });
    }
}
