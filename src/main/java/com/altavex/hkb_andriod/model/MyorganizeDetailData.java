/*
 * Holds one organization's detail reply: a return code, an error text and a data block with text
 * fields, sign-up counts, contact data, two int flags and two lists, one of pictures and one of
 * signed-up people. Each picture entry wraps one address, and each person entry holds a sex, a
 * picture and a name.
 */
package com.altavex.hkb_andriod.model;

import java.util.List;

public class MyorganizeDetailData {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private String title;
        private String activyType;
        private String description;
        /**
         * signPeople and total are counts held as ints, so an absent value reads 0 rather than
         * null.
         */
        private int signPeople;
        private int total;
        private String leadMan;
        private String tel;
        private String address;
        private String time;
        /**
         * isShowQRCode and isAvaiableFollow are int flags, not booleans, so any test on them
         * compares numbers.
         */
        private int isShowQRCode;
        private int isAvaiableFollow;
        private List<ImagesBean> images;
        private List<PeopleBean> people;

        public String getTitle() { return title; }

        public String getActivyType() { return activyType; }

        public String getDescription() { return description; }

        public int getSignPeople() { return signPeople; }

        public int getTotal() { return total; }

        public String getLeadMan() { return leadMan; }

        public String getTel() { return tel; }

        public String getAddress() { return address; }

        public String getTime() { return time; }

        public int getIsShowQRCode() { return isShowQRCode; }

        public int getIsAvaiableFollow() { return isAvaiableFollow; }

        public List<ImagesBean> getImages() { return images; }

        public List<PeopleBean> getPeople() { return people; }

        public static class ImagesBean {
            private String imageUrl;

            public String getImageUrl() { return imageUrl; }
        }

        public static class PeopleBean {
            /** "0" male, "1" female. */
            private String sex;
            private String peopleImage;
            private String peopleName;

            public String getSex() { return sex; }

            public String getPeopleImage() { return peopleImage; }

            public String getPeopleName() { return peopleName; }
        }
    }
}
