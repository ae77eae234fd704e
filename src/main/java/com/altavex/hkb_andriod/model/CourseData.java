/*
 * Holds only a reply's return code and error text, with no data block.
 */
package com.altavex.hkb_andriod.model;

public class CourseData {
    private int returnValue;
    private String error;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }
}
