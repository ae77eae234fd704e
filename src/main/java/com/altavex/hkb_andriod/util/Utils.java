package com.altavex.hkb_andriod.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.regex.Pattern;

/**
 * Input checks and small lookups shared by the screens.
 */
public class Utils {

    /**
     * True when the text is one or more Chinese characters and nothing else.
     */
    public static boolean isChinese(String text) {
        return text != null && Pattern.matches("[\\u4e00-\\u9fa5]+", text);
    }

    /**
     * Passwords are 6 to 16 characters without spaces.
     */
    public static boolean isPwdRight(String pwd) {
        return pwd != null && Pattern.matches("\\S{6,16}", pwd);
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isTelPhoneNumber(String phone) {
        return phone != null && Pattern.matches("1[3-9]\\d{9}", phone);
    }

    public static boolean isNumeric(String text) {
        return text != null && Pattern.matches("\\d+", text);
    }

    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
