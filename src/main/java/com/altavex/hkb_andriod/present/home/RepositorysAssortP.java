/*
 * Fetches one page of a category's course list for RepositoryListFragment, with the same request
 * path as the activity presenter. getCourse runs through the XApi transformer, the XApi scheduler
 * and the fragment's lifecycle binding. A network failure goes to showError, a return value of 1
 * goes to showData, and any other value goes to showErrorData.
 */
package com.altavex.hkb_andriod.present.home;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.fragment.RepositoryListFragment;
import com.altavex.hkb_andriod.model.RepositoryAssortData;
import com.altavex.hkb_andriod.net.Api;

public class  RepositorysAssortP extends XPresent<RepositoryListFragment> {

    /**
     * page is declared final because both callbacks report it back, so that the fragment can match
     * each reply to the page it asked for.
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
                            // Failed server replies keep the requested page beside the code and
                            // message; for example, a reply for page 2 with code 0 reaches
                            // showErrorData(2, 0, error).
                            getV().showErrorData(page,httpresults.getReturnValue(),httpresults.getError());
                        }

                    }
                });
    }

}
