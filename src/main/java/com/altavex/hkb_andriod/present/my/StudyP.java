/*
 * Loads one page of the user's study records for the study activity. The request runs through the
 * XApi transformer, the scheduler and the view's lifecycle binding. A return value of 1 sends the
 * data with its page to showData. Other codes go to a page-tagged showError, while network
 * failures use a showError that takes only the NetError.
 */
package com.altavex.hkb_andriod.present.my;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.my.MyStudy;
import com.altavex.hkb_andriod.model.MystudyData;
import com.altavex.hkb_andriod.net.Api;

public class StudyP extends XPresent<MyStudy> {

    /**
     * page must be final because the anonymous subscriber reads it when the response arrives.
     */
    public void getmyStudyRecord(String accessToken, final int page, int per_page){
        Api.getApiService().getmyStudyRecord(accessToken, page, per_page)
                .compose(XApi.<MystudyData>getApiTransformer())
                .compose(XApi.<MystudyData>getScheduler())
                .compose(getV().<MystudyData>bindToLifecycle())
                .subscribe(new ApiSubscriber<MystudyData>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The page is not passed on network failure, unlike the server-rejection
                        // branch.
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(MystudyData httpresults) {
                        if(httpresults.getReturnValue()==1){
                            getV().showData(page,httpresults);
                        }else {
                            // The page, the return code and the error text are all given to the
                            // view, so it can tell which page load was rejected.
                            getV().showError(page,httpresults.getReturnValue(),httpresults.getError());
                        }
                    }
                });
    }
}
