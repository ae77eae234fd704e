/*
 * Holds an organization list reply: a return code, an error text and a data block with a list of
 * entries. Each entry has an id, a type, a state, a title, a picture address, a description, a
 * lead person and a time.
 */
package com.altavex.hkb_andriod.model;

import java.util.List;

public class MyorganizeData {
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
            /**
             * organizationId is the only int in an entry, so it reads 0 when absent, while every
             * other field reads null.
             */
            private int organizationId;
            private String organizeType;
            /** "0" signing up, "1" under way, other finished. */
            private String state;
            private String title;
            private String imageUrl;
            private String description;
            private String leadMan;
            private String time;

            public int getOrganizationId() { return organizationId; }

            public String getOrganizeType() { return organizeType; }

            public String getState() { return state; }

            public String getTitle() { return title; }

            public String getImageUrl() { return imageUrl; }

            public String getDescription() { return description; }

            public String getLeadMan() { return leadMan; }

            public String getTime() { return time; }
        }
    }
}
