/*
 * Holds a login reply: a return code, an error text and a data block with the session token, the
 * user id, the user type, sex and hkbewm.
 */
package com.altavex.hkb_andriod.model;

public class LoginData {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private String token;
        private String userId;
        /**
         * userType is an int, while sex is a string.
         */
        private int userType;
        private String sex;
        private String hkbewm;

        public String getToken() { return token; }

        public String getUserId() { return userId; }

        public int getUserType() { return userType; }

        public String getSex() { return sex; }

        public String getHkbewm() { return hkbewm; }
    }
}
