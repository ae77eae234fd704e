/*
 * Presenter for the activity detail screen with two requests: fetching a page of follows for an
 * activity and sending a like on one follow. Each call goes through XApi's transformer and
 * scheduler, is bound to the view's lifecycle, and reports to ActivityDetailActivity. A
 * returnValue of 1 is success; other codes and network failures go to showError.
 */
package com.altavex.hkb_andriod.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.themeactivity.ActivityDetailActivity;
import com.altavex.hkb_andriod.model.FollowsData;
import com.altavex.hkb_andriod.model.LoveFollowsData;
import com.altavex.hkb_andriod.net.Api;

public class FollowsActivityP extends XPresent<ActivityDetailActivity> {
    /**
     * page is final so the callbacks can return it with the data or the error code, letting the
     * view place each response by page.
     */
    public void getactivityFollow(String auth, int id, final int page, int per_page) {
        Api.getApiService()
                .getActivitesFollows(auth, id, page,per_page)
                .compose(XApi.<FollowsData>getApiTransformer())
                .compose(XApi.<FollowsData>getScheduler())
                .compose(getV().<FollowsData>bindToLifecycle())
                .subscribe(new ApiSubscriber<FollowsData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(FollowsData followsData) {
                        if (followsData.getReturnValue() == 1) {
                            getV().showData(page, followsData);
                        } else {
                            getV().showError(page, followsData.getReturnValue(), followsData.getError());
                        }
                    }
                });
    }
    /**
     * redcoin is not passed to the request; the call sends auth, likeCoin, activityId and
     * follow_id, all as strings, and a success goes to showLikeData.
     */
    public void activityFollowLike(int redcoin, String auth, String likeCoin, String activityId, String follow_id) {
        Api.getApiService()
                .getActivityFollowsLike(auth, likeCoin, activityId,follow_id)
                .compose(XApi.<LoveFollowsData>getApiTransformer())
                .compose(XApi.<LoveFollowsData>getScheduler())
                .compose(getV().<LoveFollowsData>bindToLifecycle())
                .subscribe(new ApiSubscriber<LoveFollowsData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(LoveFollowsData loveFollowsData) {
                        if (loveFollowsData.getReturnValue() == 1) {
                            getV().showLikeData( loveFollowsData);
                        } else {
                            // The like request has no page, so a fixed 1 fills the page slot of
                            // the paged showError overload.
                            getV().showError(1, loveFollowsData.getReturnValue(), loveFollowsData.getError());
                        }
                    }
                });
    }
}
