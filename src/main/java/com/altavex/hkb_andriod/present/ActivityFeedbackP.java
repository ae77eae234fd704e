/*
 * Presenter for the activity feedback screen that sends two kinds of request, a multi-image upload
 * and a comment post, and reports each outcome to the ActivityFeedbackActivity view. Both methods
 * first reject null or empty text with the same feedback_none message. They then run the service
 * call through XApi's transformer, XApi's scheduler and the view's lifecycle binding. A server
 * returnValue of 1 counts as success; any other value, and any network failure, goes to one of the
 * view's showError overloads.
 */
package com.altavex.hkb_andriod.present;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.themeactivity.ActivityFeedbackActivity;
import com.altavex.hkb_andriod.model.Httpresults;
import com.altavex.hkb_andriod.model.ImageOneModel;
import com.altavex.hkb_andriod.net.Api;

import java.util.Map;

import okhttp3.RequestBody;

public class ActivityFeedbackP extends XPresent<ActivityFeedbackActivity> {

    //传多张
    public void addfeedbackPic(String auth, int category, Map<String, RequestBody> feedbackPic, String feedback) {
        if (TextUtils.isEmpty(feedback)) {
            getV().showEmpty(R.string.feedback_none);
        } else {
            Api.getApiService()
                    .UpoMulImage( auth, category,feedbackPic)
                    .compose(XApi.<ImageOneModel>getApiTransformer())
                    .compose(XApi.<ImageOneModel>getScheduler())
                    .compose(getV().<ImageOneModel>bindToLifecycle())
                    .subscribe(new ApiSubscriber<ImageOneModel>() {
                        @Override
                        protected void onFail(NetError error) {
                            // Network or transform failures hand the view only the NetError
                            // message text.
                            getV().showError(error.getMessage());
                        }

                        @Override
                        public void onNext(ImageOneModel httpresults) {
                            if (httpresults.getReturnValue() == 1) {
                                getV().showPic(httpresults);
                            } else {
                                // Non-1 codes pass both the numeric code and the server's error
                                // text to the view.
                                getV().showError(httpresults.getReturnValue(), httpresults.getError());
                            }
                        }
                    });
        }

    }

    /**
     * 添加评论
     *
     * @param accessToken  令牌
     * @param activity_id 当前活动id
     */
    public void postComms(String accessToken, int activity_id, String commentpic,String comments) {
        if (TextUtils.isEmpty(comments)) {
            getV().showEmpty(R.string.feedback_none);
        } else {
            Api.getApiService()
                    .ActivityInfoCommsAdd(accessToken, activity_id, commentpic, comments)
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
                            if (httpresults.getReturnValue() == 1) {
                                getV().showData(httpresults);
                            } else {
                                getV().showError(httpresults.getReturnValue(), httpresults.getError());
                            }
                        }
                    });
        }

    }
}
