package com.altavex.hkb_andriod.model.addition;

import java.util.List;

public class TreeOrganizeData {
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
         * An organisation. The tree is built from organizeCode and parentCode (numeric strings,
         * "" for a top one's parent); id is the server's id that a new event names.
         */
        public static class ListBean {
            private String id;
            private String organizeCode;
            private String parentCode;
            private String name;

            public String getId() { return id; }

            public String getOrganizeCode() { return organizeCode; }

            public String getParentCode() { return parentCode; }

            public String getName() { return name; }
        }
    }
}
