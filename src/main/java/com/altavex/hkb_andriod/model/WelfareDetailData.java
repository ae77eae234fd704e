/*
 * Holds the detail reply for one welfare item: title, image, content, address, contact name and
 * phone as text, a state code, goal and raised coin totals, a people count and a list of people,
 * each with a sex code, name, picture and claim type.
 */
package com.altavex.hkb_andriod.model;

import java.util.List;

public class WelfareDetailData {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private String title;
        private String image;
        private String content;
        private String address;
        private String contactName;
        /**
         * The phone is text, so leading zeros survive.
         */
        private String contactPhone;
        /** 0 claiming, 1 claimed, other finished. */
        private int status;
        private int goalCoin;
        private int raisedCoin;
        private int peopleNumber;
        private List<PeopleBean> people;

        public String getTitle() { return title; }

        public String getImage() { return image; }

        public String getContent() { return content; }

        public String getAddress() { return address; }

        public String getContactName() { return contactName; }

        public String getContactPhone() { return contactPhone; }

        /**
         * status is an int here while MywelfareData's type is a String, so the same claiming state
         * is 0 here but "0" there.
         */
        public int getStatus() { return status; }

        public int getGoalCoin() { return goalCoin; }

        public int getRaisedCoin() { return raisedCoin; }

        public int getPeopleNumber() { return peopleNumber; }

        public List<PeopleBean> getPeople() { return people; }

        public static class PeopleBean {
            /** 1 female, other male. */
            private int sex;
            private String peopleName;
            private String peopleImage;
            /** Red coins given (a number) or another way of claiming. */
            private String claimType;

            /**
             * sex is an int here, unlike the String sex of the other classes, so compare with 1,
             * not "1".
             */
            public int getSex() { return sex; }

            public String getPeopleName() { return peopleName; }

            public String getPeopleImage() { return peopleImage; }

            public String getClaimType() { return claimType; }
        }
    }
}
