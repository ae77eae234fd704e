/*
 * Holds a reply listing events, each with an id, title, content, image URL, start time and branch
 * as text, behind a numeric returnValue and an error text.
 */
package com.altavex.hkb_andriod.model.addition;

import java.util.List;

public class AdditionListData {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        /**
         * Carries a subset of the detail reply's fields, with no end time, address, organisation
         * or staff, so a detail reply is needed for those.
         */
        public static class ListBean {
            private String id;
            private String title;
            private String content;
            private String imageUrl;
            private String startTime;
            private String branch;

            public String getId() { return id; }

            public String getTitle() { return title; }

            public String getContent() { return content; }

            public String getImageUrl() { return imageUrl; }

            public String getStartTime() { return startTime; }

            public String getBranch() { return branch; }
        }
    }
}
