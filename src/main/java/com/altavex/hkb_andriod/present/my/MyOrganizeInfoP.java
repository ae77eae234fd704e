/*
 * Loads the details and the paged comment list of one organization, and sends sign-up and check-in
 * requests for it, reporting each outcome to the attached organization detail activity. Every
 * method follows the same path: an API call, then the XApi response transformer and scheduler,
 * then the view's lifecycle binding, then a subscriber. Transport failures arrive in onFail as a
 * NetError. Any response whose return value is not 1 is treated as a server-side rejection. None
 * of the methods keeps state between calls, so they can be called in any order and repeated
 * freely.
 */
package com.altavex.hkb_andriod.present.my;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.my.MyOrgnizeDetailActivity;
import com.altavex.hkb_andriod.model.MyOrgnizeDetailCommsData;
import com.altavex.hkb_andriod.model.MyorganizeDetailData;
import com.altavex.hkb_andriod.model.NormalData;
import com.altavex.hkb_andriod.net.Api;

public class MyOrganizeInfoP extends XPresent<MyOrgnizeDetailActivity> {

     /**
      * Requests the organization's details. A return value of 1 sends the whole response to
      * showData. Any other value goes to showErrorData, with a literal 1 in the slot where
      * loadOrgnizeDetailComms passes its page number.
      */
     public void loadOrgnizeDetail(String accessToken,int organizationId,String type){
         Api.getApiService().getMyOrganizationsInfo(accessToken,organizationId,type)
                 .compose(XApi.<MyorganizeDetailData>getApiTransformer())
                 .compose(XApi.<MyorganizeDetailData>getScheduler())
                 .compose(getV().<MyorganizeDetailData>bindToLifecycle())
                 .subscribe(new ApiSubscriber<MyorganizeDetailData>() {
                     @Override
                     protected void onFail(NetError error) {
                         // Only the NetError's string form reaches the view, not the error object
                         // itself.
                         getV().showError(error.toString());
                     }

                     @Override
                     public void onNext(MyorganizeDetailData httpresults) {
                         // 1 is the only value checked as success, so a zero, negative or any
                         // other code is shown as an error.
                         if(httpresults.getReturnValue()==1){
                             getV().showData(httpresults);
                         }else {
                             getV().showErrorData(1,httpresults.getReturnValue(),httpresults.getError());
                         }
                     }
                 });

     }

    /**
     * Requests one page of comment data for the organization, with page and per_page passed to the
     * server unchanged. The same page number goes to the view with both the data and the error, so
     * each callback can be matched to the page it answers.
     */
    public void loadOrgnizeDetailComms(String accessToken,int organizationId,String type,int page,int per_page){
        Api.getApiService().getMyOrganizationsInfoComms(accessToken,organizationId,type,page,per_page)
                .compose(XApi.<MyOrgnizeDetailCommsData>getApiTransformer())
                .compose(XApi.<MyOrgnizeDetailCommsData>getScheduler())
                .compose(getV().<MyOrgnizeDetailCommsData>bindToLifecycle())
                .subscribe(new ApiSubscriber<MyOrgnizeDetailCommsData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error.toString());
                    }

                    @Override
                    public void onNext(MyOrgnizeDetailCommsData httpresults) {
                        if(httpresults.getReturnValue()==1){
                            getV().showCommsData(page,httpresults);
                        }else {
                            getV().showErrorData(page,httpresults.getReturnValue(),httpresults.getError());
                        }
                    }
                });

    }
    /**
     * Sends a sign-up request for the organization. The view learns only success, or the server's
     * return code and error text.
     */
    public void signOrgnize(String accessToken,int organizationId){
        Api.getApiService().getOrgnizationInfoSignup(accessToken,organizationId)
                .compose(XApi.<NormalData>getApiTransformer())
                .compose(XApi.<NormalData>getScheduler())
                .compose(getV().<NormalData>bindToLifecycle())
                .subscribe(new ApiSubscriber<NormalData>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A fixed message is shown on network failure, and the NetError's details
                        // are not passed on.
                        getV().showError("网络出错");
                    }

                    @Override
                    public void onNext(NormalData normalData) {
                        if(normalData.getReturnValue()==1){
                            getV().showSignSuccess();
                        }else {
                            getV().showSignFail(normalData.getReturnValue(),normalData.getError());
                        }
                    }
                });
    }

    /**
     * Sends a check-in with the organization type and an address. Here organizationId is a String,
     * while the other methods take an int.
     */
    public void checkinOrgnize(String accessToken,String organizationId,String organizeType,String address){
        Api.getApiService().getOrgnizationInfoSign(accessToken,organizationId,organizeType,address)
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
                        if(normalData.getReturnValue()==1){
                            getV().showcheckinSuccess();
                        }else {
                            // A rejected check-in goes through showSignFail, the same view method
                            // used when sign-up fails, so both failures share one display path.
                            getV().showSignFail(normalData.getReturnValue(),normalData.getError());
                        }
                    }
                });
    }
 }
