/*
 * Handles registration, verification-code requests and login for the registration activity.
 * postRegisterResult checks its inputs in a fixed order and stops at the first failure. Before
 * sending, it replaces the password with MD5Utils.getMD5 of it. postLoginResult hashes the
 * password the same way, so the server receives the same form at registration and login. The other
 * two methods send their arguments without checking them.
 */
package com.altavex.hkb_andriod.present.my;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.my.RegActivity;
import com.altavex.hkb_andriod.model.Httpresults;
import com.altavex.hkb_andriod.model.LoginData;
import com.altavex.hkb_andriod.net.Api;
import com.altavex.hkb_andriod.util.MD5Utils;
import com.altavex.hkb_andriod.util.Utils;

public class RegisterP extends XPresent<RegActivity> {

    public void postRegisterResult(String idNum,String password ,String verificationCode,String name, String phone){
        // The name is optional, but if one is given it must pass Utils.isChinese. This check runs
        // before any other, so a bad name hides the missing-phone and later errors.
        if(!TextUtils.isEmpty(name)){
            if(!Utils.isChinese(name)){
                getV().showNameErr(R.string.nameright);
                return;
            }
        }

        // After the name, the checks run in order: phone, verification code, empty password, then
        // password rule. For example, an empty code with an empty password shows only the code
        // error.
        if(TextUtils.isEmpty(phone)){
            getV().showPhoneErr(R.string.pleaseinputphone);
        }else if(TextUtils.isEmpty(verificationCode)){
            getV().showCodeErr(R.string.pleaseinputcode);
        }else if(TextUtils.isEmpty(password)){
            getV().showPasswordErr(R.string.pleaseinputpwd);
        }else if(!Utils.isPwdRight(password)){
            getV().showPasswordErr(R.string.pwdlength);
        }else{
            // The password is hashed before it is sent, so the plain text is never passed to
            // postRegister. idNum is forwarded without any check.
            String pwd= MD5Utils.getMD5(password);
            Api.getApiService().postRegister(idNum,pwd,verificationCode,name,phone)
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
                                // Return value 1 moves the view on through toRegister. Any other
                                // code shows the server's error text.
                                getV().toRegister();
                            }else {
                                getV().showError(httpresults.getError());
                            }
                        }
                    });
        }

    }


    /**
     * Asks the server to send a verification code. type is forwarded unchanged, and no field is
     * checked locally.
     */
    public void postRegisterCodeResult(String name, String idnumber,String phone, int type){
        Api.getApiService().postVerificationCode(name,idnumber,phone,type)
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
                            getV().toCode();
                        }else {
                            // Code-request rejections use showErrorCode, separate from the general
                            // showError.
                            getV().showErrorCode(httpresults.getError());
                        }
                    }
                });
    }



    /**
     * Login applies no input checks. The password is hashed the same way as at registration, so
     * both send the same form of it.
     */
    public void postLoginResult(String phone,String password){
        String pwd= MD5Utils.getMD5(password);
        Api.getApiService().postLogin(phone,pwd)
                .compose(XApi.<LoginData>getApiTransformer())
                .compose(XApi.<LoginData>getScheduler())
                .compose(getV().<LoginData>bindToLifecycle())
                .subscribe(new ApiSubscriber<LoginData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(LoginData httpresults) {
                        if(httpresults.getReturnValue()==1){
                            // Success passes the whole LoginData to toLogin. Any other return
                            // value shows only the error text.
                            getV().toLogin(httpresults);
                        }else {
                            getV().showError(httpresults.getError());
                        }
                    }
                });
    }
}
