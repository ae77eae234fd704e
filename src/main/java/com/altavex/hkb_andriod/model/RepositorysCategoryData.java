/*
 * Holds a reply whose data lists categories, each with a categoryId and categoryName as text,
 * behind a numeric returnValue and an error text. Only getters exist.
 */
package com.altavex.hkb_andriod.model;

import java.util.List;

public class RepositorysCategoryData {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<CategoryBean> category;

        public List<CategoryBean> getCategory() { return category; }

        public static class CategoryBean {
            /**
             * categoryId is text, so match it with equals.
             */
            private String categoryId;
            private String categoryName;

            public String getCategoryId() { return categoryId; }

            public String getCategoryName() { return categoryName; }
        }
    }
}
