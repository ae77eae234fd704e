/*
 * Holds a reply listing welfare items, each with an id, title, image, people count, goal and
 * raised coin totals and a time text. The entry matches MywelfareData's list entry except that it
 * has no type field.
 */
package com.altavex.hkb_andriod.model;

import java.util.List;

public class WelfareData {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<WelfaresBean> welfares;

        public List<WelfaresBean> getWelfares() { return welfares; }

        public static class WelfaresBean {
            private String id;
            private String title;
            private String image;
            private int peopleNumber;
            private int goalCoin;
            /**
             * raisedCoin is not kept at or below goalCoin here; a reply of 120 raised against 100
             * goal is returned unchanged.
             */
            private int raisedCoin;
            private String time;

            public String getId() { return id; }

            public String getTitle() { return title; }

            public String getImage() { return image; }

            public int getPeopleNumber() { return peopleNumber; }

            public int getGoalCoin() { return goalCoin; }

            public int getRaisedCoin() { return raisedCoin; }

            public String getTime() { return time; }
        }
    }
}
