/*
 * Holds a reply whose data block carries one picture address, next to the return code and the
 * error text.
 */
package com.altavex.hkb_andriod.model;

public class ImageOneModel {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private String imageUrl;

        public String getImageUrl() { return imageUrl; }
    }
}
