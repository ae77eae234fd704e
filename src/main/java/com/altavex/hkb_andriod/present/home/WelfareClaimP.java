/*
 * Backs the welfare claim screen with two requests. getRedCoin fetches a RedCoinModel and shows
 * it. claimWelfares posts type, redCoin, welfareId and isCondole, and on success calls toMain with
 * the same type. Both methods report every failure through the two-argument showError. A network
 * failure arrives as code 0 with the NetError text, and a server failure arrives as its own return
 * value and message.
 */
package com.altavex.hkb_andriod.present.home;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.home.WelfareClaimActivity;
import com.altavex.hkb_andriod.model.Httpresults;
import com.altavex.hkb_andriod.model.RedCoinModel;
import com.altavex.hkb_andriod.net.Api;

public class WelfareClaimP extends XPresent<WelfareClaimActivity> {


    /**
     * Only the token is sent; a return value of 1 hands the whole RedCoinModel to showData.
     */
    public void getRedCoin(String token){
        Api.getApiService().getRedCoin(token)
                .compose(XApi.<RedCoinModel>getApiTransformer())
                .compose(XApi.<RedCoinModel>getScheduler())
                .compose(getV().<RedCoinModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<RedCoinModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Network failures are mapped to code 0, so a server reply whose return
                        // value is 0 reaches the view in the same form.
                        getV().showError(0,error.toString());
                    }

                    @Override
                    public void onNext(RedCoinModel httpresults) {
                        if (httpresults.getReturnValue() == 1) {
                            getV().showData(httpresults);
                        } else {
                            getV().showError(httpresults.getReturnValue(),httpresults.getError());
                        }
                    }
                });
    }

    /**
     * type is final because the success callback passes it to toMain after the reply arrives; the
     * other arguments are only forwarded.
     */
    public  void claimWelfares(String token, final int type, int redCoin, String welfareId, String isCondole){
        Api.getApiService().claimWelfares(token, type, redCoin, welfareId, isCondole)
                .compose(XApi.<Httpresults>getApiTransformer())
                .compose(XApi.<Httpresults>getScheduler())
                .compose(getV().<Httpresults>bindToLifecycle())
                .subscribe(new ApiSubscriber<Httpresults>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(0,error.toString());
                    }

                    @Override
                    public void onNext(Httpresults httpresults) {
                        if (httpresults.getReturnValue() == 1) {
                            getV().toMain(type);
                        } else {
                            // The claim's server error shares showError with getRedCoin, so the
                            // view gets the same shape from both requests.
                            getV().showError(httpresults.getReturnValue(),httpresults.getError());
                        }
                    }
                });
    }




}
