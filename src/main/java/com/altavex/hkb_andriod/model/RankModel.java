/*
 * Holds a ranking reply: data lists ranked people, each with name, red coin count, sex code and
 * picture, plus the signed-in user's own coin count, place, sex and picture as text.
 */
package com.altavex.hkb_andriod.model;

import java.util.List;

public class RankModel {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<RanksBean> ranks;
        /** The signed-in user's own coins ("0" = not ranked), place, sex and picture. */
        private String mRedCoin;
        private String mIndex;
        private String mSex;
        private String mImageStr;

        public List<RanksBean> getRanks() { return ranks; }

        public String getMRedCoin() { return mRedCoin; }

        /**
         * This getter's name has a lower-case m, unlike getMRedCoin and getMSex, so calls must
         * spell it getmIndex.
         */
        public String getmIndex() { return mIndex; }

        public String getMSex() { return mSex; }

        public String getMImageStr() { return mImageStr; }

        public static class RanksBean {
            private String name;
            /**
             * redCoin is text here while RedCoinModel keeps the balance as an int, so numeric use
             * needs parsing.
             */
            private String redCoin;
            /** "0" male, other female. */
            private String sex;
            private String imageStr;

            public String getName() { return name; }

            /**
             * Only RanksBean has setters in this file, so a rank entry can be changed after
             * parsing.
             */
            public void setName(String name) { this.name = name; }

            public String getRedCoin() { return redCoin; }

            public void setRedCoin(String redCoin) { this.redCoin = redCoin; }

            public String getSex() { return sex; }

            public void setSex(String sex) { this.sex = sex; }

            public String getImageStr() { return imageStr; }

            public void setImageStr(String imageStr) { this.imageStr = imageStr; }
        }
    }
}
