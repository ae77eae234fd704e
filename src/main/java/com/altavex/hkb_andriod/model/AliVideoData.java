/*
 * Holds a video reply: a return code, an error text and a list of categories, each with a name, an
 * id and its videos. Each video carries display fields (title, picture address, time, counts) and
 * strings for playing it through a cloud video id and an access key pair.
 */
package com.altavex.hkb_andriod.model;

import java.util.List;

public class AliVideoData {
    private int returnValue;
    private String error;
    /**
     * data is a list of categories rather than a single object, and it stays null when it is never
     * filled.
     */
    private List<DataBean> data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String categoryName;
        private String categoryId;
        private List<VediosBean> vedios;

        public String getCategoryName() { return categoryName; }

        public String getCategoryId() { return categoryId; }

        public List<VediosBean> getVedios() { return vedios; }

        public static class VediosBean {
            private String vedioId;
            private String title;
            private String imageUrl;
            private String vedioUrl;
            private String yunVideoId;
            private String accessKeyId;
            private String accessKeySecret;
            private String residenceTime;
            private String commentCount;
            /**
             * reward and visitors are ints and read 0 when absent, while commentCount and
             * residenceTime are strings and read null.
             */
            private int reward;
            private int visitors;
            private String time;

            /**
             * Each video field has a getter and a setter, so a bean can be built or changed on the
             * phone as well as read.
             */
            public String getVedioId() { return vedioId; }

            public void setVedioId(String vedioId) { this.vedioId = vedioId; }

            public String getTitle() { return title; }

            public void setTitle(String title) { this.title = title; }

            public String getImageUrl() { return imageUrl; }

            public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

            public String getVedioUrl() { return vedioUrl; }

            public void setVedioUrl(String vedioUrl) { this.vedioUrl = vedioUrl; }

            public String getYunVideoId() { return yunVideoId; }

            public void setYunVideoId(String yunVideoId) { this.yunVideoId = yunVideoId; }

            public String getAccessKeyId() { return accessKeyId; }

            public void setAccessKeyId(String accessKeyId) { this.accessKeyId = accessKeyId; }

            public String getAccessKeySecret() { return accessKeySecret; }

            public void setAccessKeySecret(String accessKeySecret) { this.accessKeySecret = accessKeySecret; }

            public String getResidenceTime() { return residenceTime; }

            public void setResidenceTime(String residenceTime) { this.residenceTime = residenceTime; }

            public String getCommentCount() { return commentCount; }

            public void setCommentCount(String commentCount) { this.commentCount = commentCount; }

            public int getReward() { return reward; }

            public void setReward(int reward) { this.reward = reward; }

            public int getVisitors() { return visitors; }

            public void setVisitors(int visitors) { this.visitors = visitors; }

            public String getTime() { return time; }

            public void setTime(String time) { this.time = time; }
        }
    }
}
