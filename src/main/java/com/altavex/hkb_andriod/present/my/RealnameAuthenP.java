/*
 * Checks a real-name form locally and, only if it passes, submits the ID number and name to the
 * server. The checks run in a fixed order: ID number present, then name present, then name passing
 * Utils.isChinese. Only the first failure is shown, with its string resource. A successful
 * submission with return value 1 moves the view to toLogin.
 */
package com.altavex.hkb_andriod.present.my;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.my.RealnameAuthenActivity;
import com.altavex.hkb_andriod.model.Httpresults;
import com.altavex.hkb_andriod.net.Api;
import com.altavex.hkb_andriod.util.Utils;

public class RealnameAuthenP extends XPresent<RealnameAuthenActivity> {

    /**
     * Empty or null fields fail TextUtils.isEmpty. For example, with an empty idCard only the ID
     * error is shown, even if the name is also empty.
     */
    public void postrealnameAuthenResult(String accessToken,String idCard,String name){
        if(TextUtils.isEmpty(idCard)){
            getV().showidCardErr(R.string.pleaseinputidnum);
        }else if(TextUtils.isEmpty(name)){
            getV().showNameErr(R.string.pleaseinputname);
        }else if(!Utils.isChinese(name)){
            // A name that is present but fails Utils.isChinese gets the nameright message. No
            // request is sent in that case.
            getV().showNameErr(R.string.nameright);
        }else {
            // The service takes the name before the ID number, which is the reverse of this
            // method's parameter order.
            Api.getApiService().postrealnameauthen(accessToken,name,idCard)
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
                            if(httpresults.getReturnValue()==1){
                                getV().toLogin();
                            }else {
                                // Server rejections show only the error text from the response.
                                // The return code is dropped.
                                getV().showError(httpresults.getError());
                            }
                        }
                    });
        }

    }
}
