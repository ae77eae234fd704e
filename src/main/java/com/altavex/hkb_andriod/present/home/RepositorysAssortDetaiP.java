/*
 * Fetches one page of a category's course list and hands it to RepositoryListActivity.
 * loadRepositoryData calls getCourse, then applies the XApi transformer, the XApi scheduler and
 * the view's lifecycle binding. The reply is routed three ways: a network failure goes to
 * showError, a return value of 1 goes to showData, and any other value goes to showErrorData.
 */
package com.altavex.hkb_andriod.present.home;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.home.RepositoryListActivity;
import com.altavex.hkb_andriod.model.RepositoryAssortData;
import com.altavex.hkb_andriod.net.Api;

public class RepositorysAssortDetaiP extends XPresent<RepositoryListActivity> {

    /**
     * page is final so the anonymous subscriber can pass it back with the result; category and
     * per_page are only forwarded to the request.
     */
    public  void loadRepositoryData(String token,int category ,final int page, int per_page){
        Api.getApiService().getCourse(token,category,page,per_page)
                .compose(XApi.<RepositoryAssortData>getApiTransformer())
                .compose(XApi.<RepositoryAssortData>getScheduler())
                .compose(getV().<RepositoryAssortData>bindToLifecycle())
                .subscribe(new ApiSubscriber<RepositoryAssortData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(RepositoryAssortData httpresults) {
                        if(httpresults.getReturnValue()==1) {
                            getV().showData(page, httpresults);
                        }else{
                            // Any return value other than 1 lands here. The page is included so
                            // the view knows which request failed.
                            getV().showErrorData(page,httpresults.getReturnValue(),httpresults.getError());
                        }

                    }
                });
    }

}
