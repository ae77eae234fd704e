/*
 * Holds a user profile reply: a return code, an error text and a data block with the avatar,
 * names, phone, id card, coin count, user type and further ids. All fields can only be read
 * through getters.
 */
package com.altavex.hkb_andriod.model;

public class Information {
    private int returnValue;
    private String error;
    private DataBean data;

    public int getReturnValue() { return returnValue; }

    public String getError() { return error; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private String avatarImage;
        private String name;
        private String phone;
        private String idCard;
        private String nickName;
        /**
         * redCoin and userType are ints and read 0 when absent; the other fields are strings and
         * read null.
         */
        private int redCoin;
        private int userType;
        private String hkbewm;
        private String staffId;

        public String getAvatarImage() { return avatarImage; }

        public String getName() { return name; }

        public String getPhone() { return phone; }

        public String getIdCard() { return idCard; }

        public String getNickName() { return nickName; }

        public int getRedCoin() { return redCoin; }

        public int getUserType() { return userType; }

        public String getHkbewm() { return hkbewm; }

        public String getStaffId() { return staffId; }
    }
}
