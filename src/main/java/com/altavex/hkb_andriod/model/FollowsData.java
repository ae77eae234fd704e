/*
 * Holds a follow-up post reply: a return code, an error text and a data block with a like flag for
 * the activity and a list of posts. Each post has its text and time, like counts kept as strings,
 * and a list of picture entries that each wrap one address.
 */
package com.altavex.hkb_andriod.model;

import java.util.List;

public class FollowsData {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * isLikeActivity is a string, so a test on it compares text, not a boolean.
         */
        private String isLikeActivity;
        private List<FollowsBean> follows;

        public String getIsLikeActivity() { return isLikeActivity; }

        public List<FollowsBean> getFollows() { return follows; }

        public static class FollowsBean {
            private String followId;
            private String content;
            private String time;
            private String likes;
            private String likeCoin;
            private List<ImageUrlsBean> imageUrls;

            public String getFollowId() { return followId; }

            public String getContent() { return content; }

            public String getTime() { return time; }

            public String getLikes() { return likes; }

            public String getLikeCoin() { return likeCoin; }

            public List<ImageUrlsBean> getImageUrls() { return imageUrls; }

            public static class ImageUrlsBean {
                private String imageUrl;

                public String getImageUrl() { return imageUrl; }
            }
        }
    }
}
