/*
 * Handles feedback for an OrginzeFeedbackActivity view through two separate calls: one uploads
 * pictures as multipart parts, and the other posts a comment with a pics string and content. Both
 * report network failures with the NetError's message and server refusals with showError(code,
 * text). A successful upload arrives as an ImageOneModel through showPic, and a successful post
 * arrives as Httpresults through showData.
 */
package com.altavex.hkb_andriod.present.home;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.home.OrginzeFeedbackActivity;
import com.altavex.hkb_andriod.model.Httpresults;
import com.altavex.hkb_andriod.model.ImageOneModel;
import com.altavex.hkb_andriod.net.Api;

import java.util.Map;

import okhttp3.RequestBody;

public class OrginzeFeedbackP extends XPresent<OrginzeFeedbackActivity> {

    public OrginzeFeedbackP(){

    }

    /**
     * content only gates the upload. If it is null or empty, the view gets the feedback_none
     * string resource and nothing is sent. Otherwise the request carries just the token, category
     * and body map.
     */
    public void addfeedbackPic(String tocken, int category, Map<String, RequestBody> body,String content){
        if (TextUtils.isEmpty(content)){
            getV().showEmpty(R.string.feedback_none);
        }else {
            Api.getApiService().UpoMulImage(tocken, category,body)
                    .compose(XApi.<ImageOneModel>getApiTransformer())
                    .compose(XApi.<ImageOneModel>getScheduler())
                    .compose(getV().<ImageOneModel>bindToLifecycle())
                    .subscribe(new ApiSubscriber<ImageOneModel>() {
                        @Override
                        protected void onFail(NetError error) {
                            getV().showError(error.getMessage());
                        }

                        @Override
                        public void onNext(ImageOneModel httpresults) {
                            // A returnValue of 1 passes the whole model to showPic; the model's
                            // contents aren't read here.
                            if (httpresults.getReturnValue() == 1)
                               getV().showPic(httpresults);
                            else getV().showError(httpresults.getReturnValue(),httpresults.getError());
                        }
                    });
        }
    }

    /**
     * pics is a single String, and content isn't checked for emptiness here, unlike in
     * addfeedbackPic.
     */
    public void postComms(String tocken,int organizationId,String pics,String content){
        Api.getApiService().OrgnizationInfoCommsAdd(tocken,organizationId,pics,content)
                .compose(XApi.<Httpresults>getApiTransformer())
                .compose(XApi.<Httpresults>getScheduler())
                .compose(getV().<Httpresults>bindToLifecycle())
                .subscribe(new ApiSubscriber<Httpresults>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error.getMessage());
                    }

                    @Override
                    public void onNext(Httpresults httpresults) {
                        // Any code but 1 keeps both the code and the error text for the
                        // two-argument showError.
                        if (httpresults.getReturnValue() == 1)
                            getV().showData(httpresults);
                        else getV().showError(httpresults.getReturnValue(),httpresults.getError());
                    }
                });
    }
}
