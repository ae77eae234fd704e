/*
 * Presenter that loads one page of activities filtered by status for ActivityChildFragment and
 * hands the result to the fragment. The request runs through XApi's transformer and scheduler and
 * is bound to the fragment's lifecycle. A returnValue of 1 means success.
 */
package com.altavex.hkb_andriod.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.fragment.ActivityChildFragment;
import com.altavex.hkb_andriod.model.ActivityData;
import com.altavex.hkb_andriod.net.Api;

public class ActivityP extends XPresent<ActivityChildFragment> {
    /**
     * page is final so both callbacks can pass it back, telling the view which page a result or
     * server error belongs to; network failures reach showError without a page.
     */
    public void getActivities(String auth, int status, final int page, int per_page) {
        Api.getApiService()
                .getActivites(auth, status, page,per_page)
                .compose(XApi.<ActivityData>getApiTransformer())
                .compose(XApi.<ActivityData>getScheduler())
                .compose(getV().<ActivityData>bindToLifecycle())
                .subscribe(new ApiSubscriber<ActivityData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(ActivityData activityData) {
                        if (activityData.getReturnValue() == 1) {
                            getV().showData(page, activityData);
                        } else {
                            getV().showError(page, activityData.getReturnValue(), activityData.getError());
                        }
                    }
                });
    }
}
