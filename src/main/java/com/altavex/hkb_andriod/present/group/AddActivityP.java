/*
 * Presenter that fetches the activity tree for one account on AddEventActivity and reports back
 * through three view methods. The request goes through XApi's transformer and scheduler and is
 * bound to the activity's lifecycle.
 */
package com.altavex.hkb_andriod.present.group;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.addition.AddEventActivity;
import com.altavex.hkb_andriod.model.addition.TreeActivitiesData;
import com.altavex.hkb_andriod.net.Api;

public class AddActivityP extends XPresent<AddEventActivity> {
    public void getActivites(String account) {
        Api.getApiService()
                .getAdditionActivities1(account)
                .compose(XApi.<TreeActivitiesData>getApiTransformer())
                .compose(XApi.<TreeActivitiesData>getScheduler())
                .compose(getV().<TreeActivitiesData>bindToLifecycle())
                .subscribe(new ApiSubscriber<TreeActivitiesData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().FailTo(error);
                    }

                    @Override
                    public void onNext(TreeActivitiesData activitiesData) {
                        // A returnValue of 1 delivers the whole TreeActivitiesData to
                        // SuccesToActivities. Any other code goes with the server error text to
                        // ErrorTo, while transport failures go to FailTo.
                        if (activitiesData.getReturnValue() == 1) {
                            getV().SuccesToActivities(activitiesData);
                        } else {
                            getV().ErrorTo(activitiesData.getReturnValue(), activitiesData.getError());
                        }
                    }
                });
    }
}
