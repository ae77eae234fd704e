/*
 * Holds the detail reply for one event: organisation id, title, content, image URL, start and end
 * times, address, branch and the staff who checked in. Each staff entry has a name, sex text and
 * avatar URL and can be serialized as a whole.
 */
package com.altavex.hkb_andriod.model.addition;

import java.io.Serializable;
import java.util.List;

public class AdditionDetailData {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public DataBean getData() { return data; }

    public static class DataBean {
        /** The organisation that holds the event; addition/signIn takes it as "id". */
        private String organizationId;
        private String title;
        private String content;
        private String imageUrl;
        /**
         * Start and end times are text; nothing here checks that the end follows the start.
         */
        private String startTime;
        private String endTime;
        private String address;
        private String branch;
        private List<CheckInstaffBean> checkInstaff;

        public String getOrganizationId() { return organizationId; }

        public String getTitle() { return title; }

        public String getContent() { return content; }

        public String getImageUrl() { return imageUrl; }

        public String getStartTime() { return startTime; }

        public String getEndTime() { return endTime; }

        public String getAddress() { return address; }

        public String getBranch() { return branch; }

        public List<CheckInstaffBean> getCheckInstaff() { return checkInstaff; }

        /** Travels to SignPeopleActivity inside the intent. */
        public static class CheckInstaffBean implements Serializable {
            /**
             * Every field here is a String, which keeps the class serializable; a field of a
             * non-serializable type would make putting it in an intent fail at run time.
             */
            private String name;
            /** "女" female, other male. */
            private String sex;
            private String avatarImageUrl;

            public String getName() { return name; }

            public String getSex() { return sex; }

            public String getAvatarImageUrl() { return avatarImageUrl; }
        }
    }
}
