/*
 * Presenter for AddAdditionActivity that creates an event and uploads a single image, each as its
 * own request. Both calls go through XApi's transformer and scheduler and are bound to the view's
 * lifecycle. They share the view's FailTo for network failures and ErrorTo for a server
 * returnValue other than 1.
 */
package com.altavex.hkb_andriod.present.group;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.addition.AddAdditionActivity;
import com.altavex.hkb_andriod.model.ImageOneModel;
import com.altavex.hkb_andriod.model.addition.AdditionDetailData;
import com.altavex.hkb_andriod.net.Api;

import okhttp3.RequestBody;

public class AddEventP extends XPresent<AddAdditionActivity> {
    /**
     * All event fields, including the times, category and imageUrls, are sent as strings exactly
     * as given, with no checks here. On returnValue 1 the returned AdditionDetailData goes to
     * SuccesToAdd.
     */
    public void AddEvent(String auth, String organization, String title, String startTime, String endTime, String category, String content, String address, String imageUrls) {
        Api.getApiService()
                .AddEvent(auth, organization,title,startTime,endTime,category,content,address,imageUrls)
                .compose(XApi.<AdditionDetailData>getApiTransformer())
                .compose(XApi.<AdditionDetailData>getScheduler())
                .compose(getV().<AdditionDetailData>bindToLifecycle())
                .subscribe(new ApiSubscriber<AdditionDetailData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().FailTo(error);
                    }

                    @Override
                    public void onNext(AdditionDetailData addFreshActivityData) {
                        if (addFreshActivityData.getReturnValue() == 1) {
                            getV().SuccesToAdd(addFreshActivityData);
                        } else {
                            getV().ErrorTo(addFreshActivityData.getReturnValue(), addFreshActivityData.getError());
                        }
                    }
                });
    }

    /**
     * 传单张
     * @param account
     * @param category
     * @param img
     */
    public void postActivityImage(String account, int category, RequestBody img) {
        Api.getApiService()
                .UpoOneImage( account, category,img)
                .compose(XApi.<ImageOneModel>getApiTransformer())
                .compose(XApi.<ImageOneModel>getScheduler())
                .compose(getV().<ImageOneModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<ImageOneModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().FailTo(error);
                    }

                    @Override
                    public void onNext(ImageOneModel imageOneModel) {
                        if (imageOneModel.getReturnValue() == 1) {
                            getV().showUploadedImage(imageOneModel);
                        } else {
                            // Server errors from the upload land in the same ErrorTo as event
                            // errors, so the view cannot tell them apart by which method is
                            // called.
                            getV().ErrorTo(imageOneModel.getReturnValue(), imageOneModel.getError());
                        }
                    }
                });
    }
}
