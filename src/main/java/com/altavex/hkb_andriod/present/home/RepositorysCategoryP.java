/*
 * Loads category lists for CourseActivity from two endpoints. loadRepositoryCategory calls
 * getCategory and loadVideoCategory calls getVideoCategory. Both parse the reply into
 * RepositorysCategoryData and pass it through the same XApi transformer, scheduler and lifecycle
 * binding. On a return value of 1 they call different view methods, showData or showVideoData, so
 * the activity can tell which list arrived. Their failures share showErrorData and showError, and
 * the class holds no fields, so the two calls need no set order.
 */
package com.altavex.hkb_andriod.present.home;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.home.CourseActivity;
import com.altavex.hkb_andriod.model.RepositorysCategoryData;
import com.altavex.hkb_andriod.net.Api;

public class RepositorysCategoryP extends XPresent<CourseActivity> {

    /**
     * Only the token goes with this request; the reply carries the whole category list, so there
     * is no paging.
     */
    public  void loadRepositoryCategory(String token){
        Api.getApiService().getCategory(token)
                .compose(XApi.<RepositorysCategoryData>getApiTransformer())
                .compose(XApi.<RepositorysCategoryData>getScheduler())
                .compose(getV().<RepositorysCategoryData>bindToLifecycle())
                .subscribe(new ApiSubscriber<RepositorysCategoryData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(RepositorysCategoryData httpresults) {
                        if(httpresults.getReturnValue()==1) {
                            getV().showData(httpresults);
                        }else{
                            // The two methods share this error callback, so its arguments alone do
                            // not show which request failed.
                            getV().showErrorData(httpresults.getReturnValue(),httpresults.getError());
                        }

                    }
                });
    }
    /*获取视频库分类*/
    public  void loadVideoCategory(String token){
        // Same pipeline as loadRepositoryCategory; only the endpoint and the success callback
        // differ.
        Api.getApiService().getVideoCategory(token)
                .compose(XApi.<RepositorysCategoryData>getApiTransformer())
                .compose(XApi.<RepositorysCategoryData>getScheduler())
                .compose(getV().<RepositorysCategoryData>bindToLifecycle())
                .subscribe(new ApiSubscriber<RepositorysCategoryData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(RepositorysCategoryData httpresults) {
                        if(httpresults.getReturnValue()==1) {
                            // The success callback is kept apart so video categories are not
                            // handled as course categories.
                            getV().showVideoData(httpresults);
                        }else{
                            getV().showErrorData(httpresults.getReturnValue(),httpresults.getError());
                        }

                    }
                });
    }
}
