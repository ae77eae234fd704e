/*
 * Loads one page of the welfare list for WelfareFragment. getWelfares sends type, page and
 * per_page, then runs the reply through the XApi transformer, scheduler and lifecycle binding.
 * With a return value of 1, the reply and the requested page go to showData. Otherwise the page,
 * code and message go to showErrorData, and network failures reach showError.
 */
package com.altavex.hkb_andriod.present.home;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.fragment.WelfareFragment;
import com.altavex.hkb_andriod.model.WelfareData;
import com.altavex.hkb_andriod.net.Api;

public class WelfaresP extends XPresent<WelfareFragment> {

    /**
     * page is final so both callbacks can echo it; for example, getWelfares(t, 2, 3, 10) reports
     * page 3 to showData or showErrorData.
     */
    public  void getWelfares(String token,int type ,final int page, int per_page){
        Api.getApiService().getWelfares(token,type,page,per_page)
                .compose(XApi.<WelfareData>getApiTransformer())
                .compose(XApi.<WelfareData>getScheduler())
                .compose(getV().<WelfareData>bindToLifecycle())
                .subscribe(new ApiSubscriber<WelfareData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);

                    }

                    @Override
                    public void onNext(WelfareData data) {
                        if (data.getReturnValue() == 1) {
                            getV().showData(page, data);
                        } else {
                            // Keeping the page here lets the fragment treat a failed first page
                            // differently from a failed later page.
                            getV().showErrorData(page, data.getReturnValue(),data.getError());
                        }

                    }
                });
    }

}
