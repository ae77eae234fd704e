/*
 * Holds an update reply: a numeric versionCode, a versionName text, a download URL and a
 * description.
 */
package com.altavex.hkb_andriod.model;

public class UpdateData {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * As an int, versionCode orders directly, so 12 beats 11, where comparing versionName text
         * would put "10" before "9".
         */
        private int versionCode;
        private String versionName;
        private String downloadUrl;
        private String description;

        public int getVersionCode() { return versionCode; }

        public String getVersionName() { return versionName; }

        public String getDownloadUrl() { return downloadUrl; }

        public String getDescription() { return description; }
    }
}
