/*
 * Integer codes named for the registration, forgotten-password and authentication flows.
 */
package com.altavex.hkb_andriod.net;

public class Constants {
    public static final int TYPE_REGISTER = 0;
    public static final int TYPE_FORGETPWD = 1;
    public static final int TYPE_AUTHEN = 2;

}
