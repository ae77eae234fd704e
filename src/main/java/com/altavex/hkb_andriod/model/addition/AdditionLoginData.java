/*
 * Holds a login reply whose data carries one token string, behind a numeric returnValue and an
 * error text.
 */
package com.altavex.hkb_andriod.model.addition;

public class AdditionLoginData {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private String token;

        public String getToken() { return token; }
    }
}
