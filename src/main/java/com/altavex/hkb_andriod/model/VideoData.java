/*
 * Holds a video reply: returnValue, error text and data listing videos, each with a title, image
 * URL, reward and visitor count. data and its list have no getters here; the other fields do.
 */
package com.altavex.hkb_andriod.model;

import java.util.List;

public class VideoData {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public static class DataBean {
        private List<VediosBean> vedios;

        public static class VediosBean {
            private String title;
            private String imageUrl;
            private int reward;
            private int visitors;

            public String getTitle() { return title; }

            public String getImageUrl() { return imageUrl; }

            public int getReward() { return reward; }

            public int getVisitors() { return visitors; }
        }
    }
}
