package com.altavex.hkb_andriod.util;

import com.altavex.hkb_andriod.model.ExamData;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks an exam. A question is right when the chosen options are exactly those whose result is
 * "1".
 */
public class ExamCalculatorUtil {

    /**
     * Number of right answers, or -1 if any question has no option chosen.
     */
    public static int numberOfExam(List<ExamData.DataBean.ExaminationsBean> list) {
        for (ExamData.DataBean.ExaminationsBean exam : list) {
            if (!isAnswered(exam)) {
                return -1;
            }
        }
        return numberOfExamWhithTimeout(list);
    }

    /**
     * Number of right answers; unanswered questions count as wrong.
     */
    public static int numberOfExamWhithTimeout(List<ExamData.DataBean.ExaminationsBean> list) {
        int right = 0;
        for (ExamData.DataBean.ExaminationsBean exam : list) {
            if (isRight(exam)) {
                right++;
            }
        }
        return right;
    }

    /**
     * Percentage score, rounded: 8 right of 10 gives 80.
     */
    public static int scoreOfExam(List<ExamData.DataBean.ExaminationsBean> list) {
        if (list.isEmpty()) {
            return 0;
        }
        return Math.round(numberOfExamWhithTimeout(list) * 100f / list.size());
    }

    /**
     * The questions answered wrongly or not at all, in order.
     */
    public static List<ExamData.DataBean.ExaminationsBean> listExam(List<ExamData.DataBean.ExaminationsBean> list) {
        List<ExamData.DataBean.ExaminationsBean> wrong = new ArrayList<>();
        for (ExamData.DataBean.ExaminationsBean exam : list) {
            if (!isRight(exam)) {
                wrong.add(exam);
            }
        }
        return wrong;
    }

    private static boolean isAnswered(ExamData.DataBean.ExaminationsBean exam) {
        for (ExamData.DataBean.ExaminationsBean.ItemsBean item : exam.getItems()) {
            if (item.isChooes()) {
                return true;
            }
        }
        return false;
    }

    private static boolean isRight(ExamData.DataBean.ExaminationsBean exam) {
        if (!isAnswered(exam)) {
            return false;
        }
        for (ExamData.DataBean.ExaminationsBean.ItemsBean item : exam.getItems()) {
            if (item.isChooes() != "1".equals(item.getResult())) {
                return false;
            }
        }
        return true;
    }
}
