/*
 * Holds a reply's returnValue and error, readable only through getters.
 */
package com.altavex.hkb_andriod.model;

public class Httpresults {
    private int returnValue;
    private String error;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }
}
