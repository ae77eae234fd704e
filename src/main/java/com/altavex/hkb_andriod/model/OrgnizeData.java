/*
 * Holds a reply listing organisations, each with an organizationId, title, image URL, description,
 * lead person and time text, behind a numeric returnValue and an error text. Only getters exist,
 * so a parsed reply is read-only to callers.
 */
package com.altavex.hkb_andriod.model;

import java.util.List;

public class OrgnizeData {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<OrganizationsBean> organizations;

        public List<OrganizationsBean> getOrganizations() { return organizations; }

        public static class OrganizationsBean {
            /**
             * organizationId is kept as text, so compare it with equals rather than as a number.
             */
            private String organizationId;
            private String title;
            private String imageUrl;
            private String description;
            private String leadMan;
            private String time;

            public String getOrganizationId() { return organizationId; }

            public String getTitle() { return title; }

            public String getImageUrl() { return imageUrl; }

            public String getDescription() { return description; }

            public String getLeadMan() { return leadMan; }

            public String getTime() { return time; }
        }
    }
}
