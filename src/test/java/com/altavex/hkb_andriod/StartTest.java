package com.altavex.hkb_andriod;

import com.altavex.hkb_andriod.activity.SplashActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StartTest extends Jobs {

    @Test
    public void startWithNobodyLoggedInOpensLogin() {
        device.launch(SplashActivity.class, null);
        assertEquals(LoginActivity.class, current());
    }
}
