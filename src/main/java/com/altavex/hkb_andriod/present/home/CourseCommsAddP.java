/*
 * Posts a comment on a repository item for a CourseCommentActivity view, after checking locally
 * that the text isn't empty. Network failures and server refusals both end in the view's showError
 * with a string. Success passes the whole Httpresults to showData.
 */
package com.altavex.hkb_andriod.present.home;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.home.CourseCommentActivity;
import com.altavex.hkb_andriod.model.Httpresults;
import com.altavex.hkb_andriod.net.Api;

public class CourseCommsAddP extends XPresent<CourseCommentActivity> {

    public CourseCommsAddP(){

    }

    public void addCourseComms(String tocken,int repositoryId,String content,int isAvaiableTime){
        // TextUtils.isEmpty treats null and "" alike. Either one stops here with a fixed prompt,
        // and no request is sent.
        if (TextUtils.isEmpty(content)){
            getV().showEmptyData("请填写评论内容");
        }else {
            Api.getApiService().postRepositorysCommsAdd(tocken, repositoryId,content,isAvaiableTime)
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
                            // A returnValue of 1 means accepted. Any other value shows only the
                            // server's error text, not the code.
                            if (httpresults.getReturnValue() == 1)
                                getV().showData(httpresults);
                            else getV().showError(httpresults.getError());
                        }
                    });
        }
    }
}
