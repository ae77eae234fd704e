/*
 * Holds a reply listing event categories, each with an id, parent id and name, from which a pick
 * tree can be built.
 */
package com.altavex.hkb_andriod.model.addition;

import java.util.List;

public class TreeActivitiesData {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        /** A category; id and parentCodeId are numeric strings, "" for a top one's parent. */
        public static class ListBean {
            /**
             * MyNodeBean takes long ids, so these strings must be parsed; Long.parseLong("")
             * throws, so a top category's empty parent needs its own case.
             */
            private String id;
            private String parentCodeId;
            private String name;

            public String getId() { return id; }

            public String getParentCodeId() { return parentCodeId; }

            public String getName() { return name; }
        }
    }
}
