/*
 * Sends two video-related requests for CourseAlivideoActivity. saveVideoTime passes the video id
 * and an isSubmitComment value to getVideoTimeSave. browseVideo passes only the video id to
 * getVideoBrowse. Both decode into Httpresults through the XApi transformer, scheduler and
 * lifecycle binding. Each method has its own success and server-error callbacks, but network
 * failures from both end in the one-argument showError.
 */
package com.altavex.hkb_andriod.present.home;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.home.CourseAlivideoActivity;
import com.altavex.hkb_andriod.model.Httpresults;
import com.altavex.hkb_andriod.net.Api;

public class VideoTimeP extends XPresent<CourseAlivideoActivity> {

    /**
     * isSubmitComment is forwarded as given; this method does not check it or use it in the
     * callbacks.
     */
    public  void saveVideoTime(String token,int videosId,int isSubmitComment){
        Api.getApiService().getVideoTimeSave(token,videosId,isSubmitComment)
                .compose(XApi.<Httpresults>getApiTransformer())
                .compose(XApi.<Httpresults>getScheduler())
                .compose(getV().<Httpresults>bindToLifecycle())
                .subscribe(new ApiSubscriber<Httpresults>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(Httpresults data) {
                        if(data.getReturnValue()==1) {
                            getV().showTimeData(data);
                        }else{
                          // Server-side failures for the time save go to showTimeError with the
                          // reply's code and message, not to the shared showError.
                          getV().showTimeError(data.getReturnValue(),data.getError());
                        }

                    }
                });
    }

    /**
     * Not chained to saveVideoTime, and the class holds no fields, so the two requests are
     * independent.
     */
    public void browseVideo(String token,int videosId){
        Api.getApiService().getVideoBrowse(token,videosId)
                .compose(XApi.<Httpresults>getApiTransformer())
                .compose(XApi.<Httpresults>getScheduler())
                .compose(getV().<Httpresults>bindToLifecycle())
                .subscribe(new ApiSubscriber<Httpresults>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(Httpresults data) {
                        if(data.getReturnValue()==1) {
                            getV().showData(data);
                        }else{
                            // showError is overloaded on the view: this call passes the reply's
                            // code and message, while onFail above passes the NetError.
                            getV().showError(data.getReturnValue(),data.getError());
                        }

                    }
                });
    }

}
