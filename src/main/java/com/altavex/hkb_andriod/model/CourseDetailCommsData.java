/*
 * Holds a course comment reply: a return code, an error text and a data block that lists comments.
 * Every comment field is a string that can only be read through a getter, including flags such as
 * availableDelete and userType.
 */
package com.altavex.hkb_andriod.model;

import java.util.List;

public class CourseDetailCommsData {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Stays null, not empty, when the reply never fills it.
         */
        private List<CommentsBean> comments;

        public List<CommentsBean> getComments() { return comments; }

        public static class CommentsBean {
            private String commentId;
            private String content;
            private String username;
            private String time;
            private String userType;
            private String sex;
            private String avatarImage;
            /**
             * availableDelete is text, not a boolean, so any test on it compares strings.
             */
            private String availableDelete;

            public String getCommentId() { return commentId; }

            public String getContent() { return content; }

            public String getUsername() { return username; }

            public String getTime() { return time; }

            public String getUserType() { return userType; }

            public String getSex() { return sex; }

            public String getAvatarImage() { return avatarImage; }

            public String getAvailableDelete() { return availableDelete; }
        }
    }
}
