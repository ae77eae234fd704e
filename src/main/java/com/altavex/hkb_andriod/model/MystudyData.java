/*
 * Holds one study-record reply: a numeric returnValue, an error text and a data payload whose list
 * gives, per record, the coins earned, a time text and the study module's name. Only getters
 * exist, so readers cannot alter a parsed reply.
 */
package com.altavex.hkb_andriod.model;

import java.util.List;

public class MystudyData {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private int earnCoin;
            private String time;
            private String studyModule;

            public int getEarnCoin() { return earnCoin; }

            public String getTime() { return time; }

            public String getStudyModule() { return studyModule; }
        }
    }
}
