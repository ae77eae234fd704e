/*
 * Holds a reply whose data carries a list of pictures, each with an id, a picture URL and a title,
 * behind a numeric returnValue and an error text.
 */
package com.altavex.hkb_andriod.model;

import java.util.List;

public class NewslistData {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<PicturesBean> pictures;

        /**
         * Returns the held list itself; it stays null if nothing set it.
         */
        public List<PicturesBean> getPictures() { return pictures; }

        public static class PicturesBean {
            private String id;
            private String picUrl;
            private String title;

            public String getId() { return id; }

            public String getPicUrl() { return picUrl; }

            public String getTitle() { return title; }
        }
    }
}
