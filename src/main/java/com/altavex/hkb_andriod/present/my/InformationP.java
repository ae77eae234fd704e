/*
 * Loads and edits the signed-in user's profile for InformationActivity through three separate
 * calls. postImage uploads one image body with a category and hands the parsed ImageOneModel to
 * showUploadedImage. modificationAvatarImage sends an avatar string, and getUser fetches the
 * Information record and passes it to toMain. Nothing here feeds the upload result into
 * modificationAvatarImage, so any link between the two is left to the view. A reply counts as
 * success only when its return value is 1; other values go to showErrorData with the code and
 * message, and transport failures go to showError.
 */
package com.altavex.hkb_andriod.present.my;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.my.InformationActivity;
import com.altavex.hkb_andriod.model.Httpresults;
import com.altavex.hkb_andriod.model.ImageOneModel;
import com.altavex.hkb_andriod.model.Information;
import com.altavex.hkb_andriod.net.Api;

import okhttp3.RequestBody;

public class InformationP extends XPresent<InformationActivity> {


    /**
     * body is sent as given; this presenter neither builds nor checks it, so the caller chooses
     * its media type and content.
     */
    public void postImage(String accessToken, int category, RequestBody body) {
        Api.getApiService().UpoOneImage(accessToken,category,body)

                .compose(XApi.<ImageOneModel>getApiTransformer())
                .compose(XApi.<ImageOneModel>getScheduler())
                .compose(getV().<ImageOneModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<ImageOneModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(ImageOneModel httpresults) {
                        // The whole ImageOneModel is passed on, so the view can read whatever
                        // fields it needs from the upload reply.
                        if (httpresults.getReturnValue() == 1) {
                            getV().showUploadedImage(httpresults);
                        } else {
                            getV().showErrorData(httpresults.getReturnValue(), httpresults.getError());
                        }


                    }
                });
    }
    public void modificationAvatarImage(String accesstoken,String avatarImage) {
        Api.getApiService().modificationAvatarImage(accesstoken,avatarImage)

                .compose(XApi.<Httpresults>getApiTransformer())
                .compose(XApi.<Httpresults>getScheduler())
                .compose(getV().<Httpresults>bindToLifecycle())
                .subscribe(new ApiSubscriber<Httpresults>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(Httpresults httpresults) {
                        if (httpresults.getReturnValue() == 1) {
                            // On success a fixed string literal goes to avatarImage instead of the
                            // reply.
                            getV().avatarImage("成功");
                        }else {
                            getV().showErrorData(httpresults.getReturnValue(), httpresults.getError());
                        }
                    }
                });
    }




  /**
   * Makes the same request as LoginP.getUser, but here a successful reply goes to toMain instead
   * of showData.
   */
  public void getUser(String accesstoken ) {
        Api.getApiService().getUserInformation(accesstoken)

                .compose(XApi.<Information>getApiTransformer())
                .compose(XApi.<Information>getScheduler())
                .compose(getV().<Information>bindToLifecycle())
                .subscribe(new ApiSubscriber<Information>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(Information httpresults) {
                        if (httpresults.getReturnValue() == 1) {
                            getV().toMain(httpresults);
                        } else {
                            getV().showErrorData(httpresults.getReturnValue(), httpresults.getError());
                        }
                    }
                });
    }
}
