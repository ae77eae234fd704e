/*
 * Holds a reply listing comments on a welfare item, each with a sex code, username, avatar image,
 * content, time text and image list.
 */
package com.altavex.hkb_andriod.model;

import java.util.List;

public class WelfareDetailCommsData {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<CommentsBean> comments;

        public List<CommentsBean> getComments() { return comments; }

        public static class CommentsBean {
            /** "1" female, other male. */
            private String sex;
            private String username;
            /**
             * Unlike OrgnizeDetailCommsData's comments, these carry an avatar.
             */
            private String avatarImage;
            private String content;
            private String time;
            /**
             * Images are plain strings here, whereas OrgnizeDetailCommsData wraps each in an
             * ImagesBean, so code reading both must handle the two shapes.
             */
            private List<String> images;

            public String getSex() { return sex; }

            public String getUsername() { return username; }

            public String getAvatarImage() { return avatarImage; }

            public String getContent() { return content; }

            public String getTime() { return time; }

            public List<String> getImages() { return images; }
        }
    }
}
