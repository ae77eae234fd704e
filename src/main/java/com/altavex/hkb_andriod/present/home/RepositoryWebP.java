/*
 * Backs a RepositoryReadActivity view with three independent requests on one repository item: a
 * page of its comments, saving a time record, and deleting a comment. Each request runs through
 * the api transformer, the scheduler transformer and the view's lifecycle binding before
 * subscribing. Network failures in all three reach showError as the NetError's string form. Server
 * replies are split on returnValue, and each request has its own success callback:
 * showCommentsData, showsData or showDelData.
 */
package com.altavex.hkb_andriod.present.home;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.home.RepositoryReadActivity;
import com.altavex.hkb_andriod.model.CourseDetailCommsData;
import com.altavex.hkb_andriod.model.Httpresults;
import com.altavex.hkb_andriod.net.Api;

public class RepositoryWebP extends XPresent<RepositoryReadActivity> {

    public RepositoryWebP(){

    }

    /**
     * repositoryId is a String here. A reply for page 1 reaches showCommentsData(1, data) or
     * showErrorData(1, code, error).
     */
    public void loadRepositoryDetailComments(String tocken, String repositoryId, final int page, int per_page){
        Api.getApiService().getRepositorysInfoComms(tocken,repositoryId,page,per_page)
                .compose(XApi.<CourseDetailCommsData>getApiTransformer())
                .compose(XApi.<CourseDetailCommsData>getScheduler())
                .compose(getV().<CourseDetailCommsData>bindToLifecycle())
                .subscribe(new ApiSubscriber<CourseDetailCommsData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error.toString());
                    }

                    @Override
                    public void onNext(CourseDetailCommsData httpresults) {
                        if (httpresults.getReturnValue() == 1)
                            getV().showCommentsData(page,httpresults);
                        else getV().showErrorData(page,httpresults.getReturnValue(),httpresults.getError());
                    }
                });
    }

    /**
     * isSubmitComment is forwarded as given, with no check on its value.
     */
    public void saveRepositoryTime(String tocken, String repositoryId, int isSubmitComment){
        Api.getApiService().postRepositorysTimeSave(tocken,repositoryId,isSubmitComment)
                .compose(XApi.<Httpresults>getApiTransformer())
                .compose(XApi.<Httpresults>getScheduler())
                .compose(getV().<Httpresults>bindToLifecycle())
                .subscribe(new ApiSubscriber<Httpresults>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error.toString());
                    }

                    @Override
                    public void onNext(Httpresults httpresults) {
                        // Only 1 counts as saved. Any other code shows the server's error text
                        // alone through showError(String).
                        if (httpresults.getReturnValue() == 1)
                            getV().showsData(httpresults);
                        else getV().showError(httpresults.getError());
                    }
                });
    }

    /**
     * Deleting needs both the repository id and the comment id. Nothing here removes the comment
     * from a shown list.
     */
    public void deletecourseComms(String tocken, String repositoryId, int commentId){
        Api.getApiService().getRepositorysCommsDel(tocken,repositoryId,commentId)
                .compose(XApi.<Httpresults>getApiTransformer())
                .compose(XApi.<Httpresults>getScheduler())
                .compose(getV().<Httpresults>bindToLifecycle())
                .subscribe(new ApiSubscriber<Httpresults>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error.toString());
                    }

                    @Override
                    public void onNext(Httpresults httpresults) {
                        // As with saving, failure drops the returnValue and shows only the error
                        // text.
                        if (httpresults.getReturnValue() == 1)
                            getV().showDelData(httpresults);
                        else getV().showError(httpresults.getError());
                    }
                });
    }

}
