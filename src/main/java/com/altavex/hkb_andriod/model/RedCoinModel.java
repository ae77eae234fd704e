/*
 * Holds a reply carrying the user's red coin balance as an int inside data, behind a numeric
 * returnValue and an error text.
 */
package com.altavex.hkb_andriod.model;

public class RedCoinModel {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public DataBean getData() { return data; }

    public static class DataBean {
        /** The user's red coin balance. */
        private int redCoin;

        public int getRedCoin() { return redCoin; }
    }
}
