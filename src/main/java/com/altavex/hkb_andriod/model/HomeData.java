/*
 * Holds the home page reply: a return code, an error text and one data block with four lists:
 * banner pictures, published items, welfare items and launch pictures. The launch list feeds
 * DownloadImgService, which saves each picture under the last part of its address. Each item class
 * has only getters.
 */
package com.altavex.hkb_andriod.model;

import java.util.List;

public class HomeData {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<PicturesBean> pictures;
        private List<PublishBean> publish;
        private List<WelfareBean> welfare;
        /**
         * DownloadImgService syncs its folder to this list. A null or empty list leaves it with no
         * names to keep, so every saved picture is deleted, and entries with a null or empty
         * address are skipped.
         */
        private List<LaunchImagesBean> launchImages;

        public List<PicturesBean> getPictures() { return pictures; }

        public List<PublishBean> getPublish() { return publish; }

        public List<WelfareBean> getWelfare() { return welfare; }

        public List<LaunchImagesBean> getLaunchImages() { return launchImages; }

        public static class PicturesBean {
            private String id;
            private String picUrl;
            private String title;

            public String getId() { return id; }

            public String getPicUrl() { return picUrl; }

            public String getTitle() { return title; }
        }

        public static class PublishBean {
            private String publishId;
            private String picUrl;
            private String description;
            private String tag;
            private String time;
            private String title;

            public String getPublishId() { return publishId; }

            public String getPicUrl() { return picUrl; }

            public String getDescription() { return description; }

            public String getTag() { return tag; }

            public String getTime() { return time; }

            public String getTitle() { return title; }
        }

        public static class WelfareBean {
            private String welfareId;
            private String image;
            /**
             * peopleNumber, goalCoin and raisedCoin are ints and read 0 when absent, unlike the
             * string fields, which read null.
             */
            private int peopleNumber;
            private int goalCoin;
            private int raisedCoin;
            private String time;
            private String title;

            public String getWelfareId() { return welfareId; }

            public String getImage() { return image; }

            public int getPeopleNumber() { return peopleNumber; }

            public int getGoalCoin() { return goalCoin; }

            public int getRaisedCoin() { return raisedCoin; }

            public String getTime() { return time; }

            public String getTitle() { return title; }
        }

        /** A splash picture that DownloadImgService saves for SplashActivity. */
        public static class LaunchImagesBean {
            private String imageUrl;

            /**
             * An address such as ".../x/a.jpg" is saved as a.jpg. Two addresses that end in the
             * same name therefore share one file, and the second one is not downloaded.
             */
            public String getImageUrl() { return imageUrl; }
        }
    }
}
