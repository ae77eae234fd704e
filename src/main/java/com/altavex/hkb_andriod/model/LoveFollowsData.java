/*
 * Holds a like reply with no data block: likes and redCoin sit at the top level beside the return
 * code, both as strings.
 */
package com.altavex.hkb_andriod.model;

public class LoveFollowsData {
    private int returnValue;
    private String error;
    private String likes;
    private String redCoin;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public String getLikes() { return likes; }

    public String getRedCoin() { return redCoin; }
}
