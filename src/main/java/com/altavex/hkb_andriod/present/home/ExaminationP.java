/*
 * Loads an exam and submits its score for an ExamActivity view, through two independent requests
 * that share the same transformer chain. Both turn a network failure into showError with the
 * NetError's string form. Server replies are split on returnValue: loading reports through
 * showData or showError(code, text), and submission through showExamData or showExamError.
 */
package com.altavex.hkb_andriod.present.home;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altavex.hkb_andriod.activity.home.ExamActivity;
import com.altavex.hkb_andriod.model.ExamData;
import com.altavex.hkb_andriod.model.Httpresults;
import com.altavex.hkb_andriod.net.Api;

public class ExaminationP extends XPresent<ExamActivity> {

    public ExaminationP(){

    }

    public void loadExamtion(String tocken){
        Api.getApiService().getExamination(tocken)
                .compose(XApi.<ExamData>getApiTransformer())
                .compose(XApi.<ExamData>getScheduler())
                .compose(getV().<ExamData>bindToLifecycle())
                .subscribe(new ApiSubscriber<ExamData>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error.toString());
                    }

                    @Override
                    public void onNext(ExamData examData) {
                        // A result with returnValue 1 goes to showData. Otherwise the code and
                        // error text go to the two-argument showError.
                        if (examData.getReturnValue() == 1)
                            getV().showData(examData);
                        else getV().showError(examData.getReturnValue(),examData.getError());
                    }
                });
    }

    /**
     * Sends the score together with the TestQuestionScoreId string. Nothing here checks the
     * score's range or whether the exam was loaded first.
     */
    public void CompeteExamScore(String tocken,int score,String TestQuestionScoreId){
        Api.getApiService().completeExam(tocken,score,TestQuestionScoreId)
                .compose(XApi.<Httpresults>getApiTransformer())
                .compose(XApi.<Httpresults>getScheduler())
                .compose(getV().<Httpresults>bindToLifecycle())
                .subscribe(new ApiSubscriber<Httpresults>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error.toString());
                    }

                    @Override
                    public void onNext(Httpresults data) {
                        // Success and failure here use the exam-specific view callbacks, so they
                        // don't mix with the loading path's showData and showError.
                        if (data.getReturnValue() == 1)
                            getV().showExamData(data);
                        else getV().showExamError(data.getReturnValue(),data.getError());
                    }
                });
    }
}
