/*
 * Presenter that fetches the organization tree for one account on AddOrganizeActivity. The request
 * goes through XApi's transformer and scheduler and is bound to the activity's lifecycle, so
 * results stop arriving once that lifecycle ends.
 */
package com.altavex.hkb_andriod.present.group;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.addition.AddOrganizeActivity;
import com.altavex.hkb_andriod.model.addition.TreeOrganizeData;
import com.altavex.hkb_andriod.net.Api;

public class AddOrganizeP extends XPresent<AddOrganizeActivity> {
    public void getOrganizes(String account) {
        Api.getApiService()
                .getAdditionOrganizes1(account)
                .compose(XApi.<TreeOrganizeData>getApiTransformer())
                .compose(XApi.<TreeOrganizeData>getScheduler())
                .compose(getV().<TreeOrganizeData>bindToLifecycle())
                .subscribe(new ApiSubscriber<TreeOrganizeData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().FailTo(error);
                    }

                    @Override
                    public void onNext(TreeOrganizeData organizesData) {
                        // There are three outcomes: returnValue 1 sends the TreeOrganizeData to
                        // SuccesToOrganizes, other codes go with the error text to ErrorTo, and
                        // transport failures go to FailTo.
                        if (organizesData.getReturnValue() == 1) {
                            getV().SuccesToOrganizes(organizesData);
                        } else {
                            getV().ErrorTo(organizesData.getReturnValue(), organizesData.getError());
                        }
                    }
                });
    }
}
