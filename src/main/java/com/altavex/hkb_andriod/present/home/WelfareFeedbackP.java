/*
 * Handles the welfare feedback form for WelfareFeedbackActivity. addfeedbackPic uploads a
 * multipart map through UpoMulImage and passes the resulting ImageOneModel to showPic. postComms
 * sends the feedback text and imageUrls through WelfareInfoCommsAdd and reports success with
 * showData. Both methods stop before any request when content is empty and show
 * R.string.feedback_none. Network failures go to the one-argument showError with the NetError
 * message, and return values other than 1 go to showError with the code and message.
 */
package com.altavex.hkb_andriod.present.home;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.home.WelfareFeedbackActivity;
import com.altavex.hkb_andriod.model.Httpresults;
import com.altavex.hkb_andriod.model.ImageOneModel;
import com.altavex.hkb_andriod.net.Api;

import java.util.Map;

import okhttp3.RequestBody;

public class WelfareFeedbackP extends XPresent<WelfareFeedbackActivity> {

    /**
     * content is only checked here and is not sent; the upload carries token, type and the map of
     * parts.
     */
    public  void addfeedbackPic(String token, int type, Map<String, RequestBody> map , String  content){
        if (TextUtils.isEmpty(content)) {//判断提交内容不能为空

            // TextUtils.isEmpty is true for both null and "", so either value shows this message
            // and makes no upload.
            getV().showEmpty(R.string.feedback_none);

        } else {
            Api.getApiService().UpoMulImage(token, type,map)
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
                            if (httpresults.getReturnValue() == 1) {
                                getV().showPic(httpresults);
                            } else {
                                // An upload the server rejects gets the code-and-message overload,
                                // not the message-only form that onFail uses.
                                getV().showError(httpresults.getReturnValue(),httpresults.getError());
                            }
                        }
                    });
        }
    }
    /*福利反馈提交*/
    public  void postComms(String token, int welfaresId, String imageUrls , String  content){
        if (TextUtils.isEmpty(content)) {//判断提交内容不能为空
            getV().showEmpty(R.string.feedback_none);
            // This return keeps the request below from being sent; for example, content "" shows
            // the message and makes no call.
            return;
        }
        // imageUrls is not checked here, so text-only feedback still posts; welfaresId is
        // forwarded as given.
        Api.getApiService().WelfareInfoCommsAdd(token, welfaresId,imageUrls,content)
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
                            // Success and failure both go to the view; this presenter keeps no
                            // result.
                            getV().showError(httpresults.getReturnValue(),httpresults.getError());
                        }
                    }
                });
    }

}
