/*
 * Holds a reply listing welfare items tied to the user, each with an id, title, image, people
 * count, goal and raised coin totals, a time text and a state in type. Only getters exist.
 */
package com.altavex.hkb_andriod.model;

import java.util.List;

public class MywelfareData {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String id;
            private String title;
            private String image;
            private int peopleNumber;
            private int goalCoin;
            private int raisedCoin;
            private String time;
            /** "0" claiming, "1" claimed, other finished. */
            private String type;

            public String getId() { return id; }

            public String getTitle() { return title; }

            public String getImage() { return image; }

            public int getPeopleNumber() { return peopleNumber; }

            public int getGoalCoin() { return goalCoin; }

            /**
             * Nothing here keeps raisedCoin at or below goalCoin; both come back exactly as
             * parsed.
             */
            public int getRaisedCoin() { return raisedCoin; }

            public String getTime() { return time; }

            /**
             * type is text, so test it with equals("0"), not as a number.
             */
            public String getType() { return type; }
        }
    }
}
