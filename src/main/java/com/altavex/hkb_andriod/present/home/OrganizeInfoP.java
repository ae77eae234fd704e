/*
 * Drives an OrgnizeDetailActivity view with four independent requests: an organization's details,
 * a page of its comments, signing up for it and checking in to it. Each one builds a service call,
 * applies the api transformer, the scheduler transformer and the view's lifecycle binding, and
 * then routes the reply on returnValue. The two loads report a network failure as the NetError's
 * string form, while sign-up and check-in report a fixed message instead. Sign-up and check-in
 * share showSignFail for server refusals but have separate success callbacks.
 */
package com.altavex.hkb_andriod.present.home;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.home.OrgnizeDetailActivity;
import com.altavex.hkb_andriod.model.NormalData;
import com.altavex.hkb_andriod.model.OrgnizeDetailCommsData;
import com.altavex.hkb_andriod.model.OrgnizeDetailData;
import com.altavex.hkb_andriod.net.Api;

public class OrganizeInfoP extends XPresent<OrgnizeDetailActivity> {

    public OrganizeInfoP(){

    }

    public void loadOrgnizeDetail(String tocken,int  organizationId){
        Api.getApiService().getOrganizationsInfo(tocken,organizationId)
                .compose(XApi.<OrgnizeDetailData>getApiTransformer())
                .compose(XApi.<OrgnizeDetailData>getScheduler())
                .compose(getV().<OrgnizeDetailData>bindToLifecycle())
                .subscribe(new ApiSubscriber<OrgnizeDetailData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error.toString());
                    }

                    @Override
                    public void onNext(OrgnizeDetailData httpresults) {
                        // A returnValue other than 1 goes to showErrorData with a fixed 1 in the
                        // page slot. That is the same slot the comments call fills with its real
                        // page.
                        if (httpresults.getReturnValue() == 1)
                            getV().showData(httpresults);
                        else getV().showErrorData(1,httpresults.getReturnValue(),httpresults.getError());
                    }
                });
    }

    /**
     * page is final so the subscriber can report it. A reply for page 2 reaches showCommsData(2,
     * data) or showErrorData(2, code, error).
     */
    public void loadOrgnizeDetailComms(String tocken,int  organizationId,final int page,int per_page){
        Api.getApiService().getOrganizationsInfoComms(tocken,organizationId,page,per_page)
                .compose(XApi.<OrgnizeDetailCommsData>getApiTransformer())
                .compose(XApi.<OrgnizeDetailCommsData>getScheduler())
                .compose(getV().<OrgnizeDetailCommsData>bindToLifecycle())
                .subscribe(new ApiSubscriber<OrgnizeDetailCommsData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error.toString());
                    }

                    @Override
                    public void onNext(OrgnizeDetailCommsData httpresults) {
                        if (httpresults.getReturnValue() == 1)
                            getV().showCommsData(page,httpresults);
                        else getV().showErrorData(page,httpresults.getReturnValue(),httpresults.getError());
                    }
                });
    }

    /**
     * 报名
     */
    public void signOrgnize(String token,int organizationId){
        // Takes organizationId as an int, whereas checkinOrgnize takes it as a String along with
        // the type and address.
        Api.getApiService().getOrgnizationInfoSignup(token,organizationId)
                .compose(XApi.<NormalData>getApiTransformer())
                .compose(XApi.<NormalData>getScheduler())
                .compose(getV().<NormalData>bindToLifecycle())
                .subscribe(new ApiSubscriber<NormalData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError("网络出错");
                    }

                    @Override
                    public void onNext(NormalData normalData) {
                        // The test is inverted compared with the other calls. Any value but 1 is a
                        // failure and shows only the error text, while 1 shows success with no
                        // data passed.
                        if (normalData.getReturnValue() != 1){
                            getV().showSignFail(normalData.getError());
                        }else {
                            getV().showSignSuccess();
                        }
                    }
                });
    }

    public void checkinOrgnize(String token,String organizationId,String organizationType,String address){
        // Sends the id, organizationType and address strings as given; none of them are checked
        // here.
        Api.getApiService().getOrgnizationInfoSign(token,organizationId,organizationType,address)
                .compose(XApi.<NormalData>getApiTransformer())
                .compose(XApi.<NormalData>getScheduler())
                .compose(getV().<NormalData>bindToLifecycle())
                .subscribe(new ApiSubscriber<NormalData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError("网络出错");
                    }

                    @Override
                    public void onNext(NormalData normalData) {
                        // Failure uses the same showSignFail as sign-up, so the view can't tell
                        // the two apart by callback. Success goes to showcheckinSuccess.
                        if (normalData.getReturnValue() != 1){
                            getV().showSignFail(normalData.getError());
                        }else {
                            getV().showcheckinSuccess();
                        }
                    }
                });
    }
}
