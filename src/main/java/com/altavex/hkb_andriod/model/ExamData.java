/*
 * Holds an exam paper reply: a return code, an error text and a data block with a score record id,
 * a time limit and the questions. Questions and their options are serializable, so the whole
 * paper, with the user's picks marked on each option, can be passed to later screens.
 */
package com.altavex.hkb_andriod.model;

import java.io.Serializable;
import java.util.List;

public class ExamData {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private String testQuestionScoreId;
        /** Minutes. */
        private int timeLimit;
        private List<ExaminationsBean> examinations;

        public String getTestQuestionScoreId() { return testQuestionScoreId; }

        public int getTimeLimit() { return timeLimit; }

        public List<ExaminationsBean> getExaminations() { return examinations; }

        /** Travels to the result and check screens inside the intent. */
        public static class ExaminationsBean implements Serializable {
            private String questionId;
            private String question;
            /** 0 single choice, 1 multiple choice, 2 true/false. */
            private String voteType;
            private String itemSouce;
            private List<ItemsBean> items;

            public void setQuestionId(String questionId) { this.questionId = questionId; }

            public String getQuestion() { return question; }

            public void setQuestion(String question) { this.question = question; }

            public String getVoteType() { return voteType; }

            public void setVoteType(String voteType) { this.voteType = voteType; }

            public String getItemSouce() { return itemSouce; }

            public void setItemSouce(String itemSouce) { this.itemSouce = itemSouce; }

            public List<ItemsBean> getItems() { return items; }

            public void setItems(List<ItemsBean> items) { this.items = items; }

            /**
             * One option holds both the server's answer mark in result and the user's pick in
             * chooes, so a single object carries both the key and the answer.
             */
            public static class ItemsBean implements Serializable {
                private String item;
                /** "1" marks the right option. */
                private String result;
                /** Set on the phone when the user picks the option. */
                private boolean chooes;

                public String getItem() { return item; }

                public String getResult() { return result; }

                /**
                 * chooes is a plain boolean, so it stays false until setChooes is called.
                 */
                public boolean isChooes() { return chooes; }

                public void setChooes(boolean chooes) { this.chooes = chooes; }
            }
        }
    }
}
