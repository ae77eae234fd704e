/*
 * Holds an activity-list reply: a return code, an error text and a data block with the list of
 * activities. Each activity can be flattened into a Parcel and rebuilt from it, and it can also be
 * serialized, so it can pass between screens either way.
 */
package com.altavex.hkb_andriod.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * A field that is never filled stays at its default: null for the objects and the text, and 0 for
 * returnValue.
 */
public class ActivityData {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ActiviesBean> activies;

        public List<ActiviesBean> getActivies() { return activies; }

        /**
         * Travels to the detail screen inside the intent: put as a Parcelable list, read back
         * with getSerializableExtra.
         */
        public static class ActiviesBean implements Serializable, Parcelable {
            /**
             * createFromParcel must read the fields in the same order and with the same types that
             * writeToParcel writes them: seven fields, with the one int third and strings
             * everywhere else. Moving or adding a field on only one side shifts every later value.
             */
            public static final Creator<ActiviesBean> CREATOR = new Creator<ActiviesBean>() {
                @Override
                public ActiviesBean createFromParcel(Parcel in) {
                    // The bean is built with the default constructor and filled field by field,
                    // which works because the fields are private to this same class.
                    ActiviesBean bean = new ActiviesBean();
                    bean.activityId = in.readString();
                    bean.status = in.readString();
                    bean.isAvaiableFollow = in.readInt();
                    bean.image = in.readString();
                    bean.title = in.readString();
                    bean.time = in.readString();
                    bean.content = in.readString();
                    return bean;
                }

                @Override
                public ActiviesBean[] newArray(int size) {
                    // Gives an array of the requested size for reading a list of beans; its
                    // entries start as null.
                    return new ActiviesBean[size];
                }
            };

            private String activityId;
            private String status;
            /**
             * isAvaiableFollow is the only int field, so it is written with writeInt and read with
             * readInt rather than as a string.
             */
            private int isAvaiableFollow;
            private String image;
            private String title;
            private String time;
            private String content;

            public String getActivityId() { return activityId; }

            public void setActivityId(String activityId) { this.activityId = activityId; }

            public String getStatus() { return status; }

            public void setStatus(String status) { this.status = status; }

            public int getIsAvaiableFollow() { return isAvaiableFollow; }

            public void setIsAvaiableFollow(int isAvaiableFollow) { this.isAvaiableFollow = isAvaiableFollow; }

            public String getImage() { return image; }

            public void setImage(String image) { this.image = image; }

            public String getTitle() { return title; }

            public void setTitle(String title) { this.title = title; }

            public String getTime() { return time; }

            public void setTime(String time) { this.time = time; }

            public String getContent() { return content; }

            public void setContent(String content) { this.content = content; }

            /**
             * 0 means the parcel holds no file descriptors.
             */
            @Override
            public int describeContents() { return 0; }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(activityId);
                dest.writeString(status);
                dest.writeInt(isAvaiableFollow);
                dest.writeString(image);
                dest.writeString(title);
                dest.writeString(time);
                dest.writeString(content);
            }
        }
    }
}
