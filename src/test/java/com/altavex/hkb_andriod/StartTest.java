/*
 * Starts the app through SplashActivity in three states (nobody logged in, a logged-in person, a
 * logged-in organiser) and checks which screen each start lands on. device.restart() shows what a
 * fresh start keeps, such as the login and the downloaded launch pictures.
 */
package com.altavex.hkb_andriod;

import android.os.Environment;
import android.widget.TextView;

import com.altavex.hkb_andriod.activity.MainActivity;
import com.altavex.hkb_andriod.activity.SplashActivity;
import com.altavex.hkb_andriod.activity.addition.AdditionListActvity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends Jobs {

    @Test
    public void startWithNobodyLoggedInOpensLogin() {
        device.launch(SplashActivity.class, null);
        assertEquals(LoginActivity.class, current());
    }

    /** The home page downloads the launch pictures; the next start shows one, counts down or is skipped, then the main screen. */
    @Test
    public void startAfterALoginShowsALaunchPictureThenTheMainScreen() {
        logIn("110101198501010022");
        AccountTest.until(device, () -> current() == MainActivity.class);
        // DownloadImgService names the file after the last part of the picture's address, and the
        // file appears under that name only once it is fully written.
        File picture = new File(Environment.getExternalStorageDirectory(), "Download/lauchimg/launch1.png");
        AccountTest.until(device, picture::exists);
        assertTrue(picture.exists());

        device.restart();
        assertEquals(SplashActivity.class, current());
        assertTrue(device.find("splash_img").isShown());
        assertTrue(screen(), screen().contains("跳过"));
        // The count drops by one each second: 4 after one second, 1 after four, then the main
        // screen.
        device.waitFor(1);
        assertEquals("4", ((TextView) device.find("splash_time")).getText().toString());
        device.waitFor(3);
        assertEquals("1", ((TextView) device.find("splash_time")).getText().toString());
        device.waitFor(1);
        assertEquals(MainActivity.class, current());

        device.restart();
        device.tap("splash_jump");
        assertEquals(MainActivity.class, current());

        // With the folder emptied there is no picture to show, so the start skips the splash.
        for (File launchPicture : picture.getParentFile().listFiles()) {
            assertTrue(launchPicture.delete());
        }
        device.restart();
        assertEquals(MainActivity.class, current());
    }

    @Test
    public void startAfterAnOrganisersLoginOpensTheirList() {
        device.launch(SplashActivity.class, null);
        device.tap("login_group");
        device.type("edit_grouplogIdnum", "zb111");
        device.type("edit_grouplogpwd", "hkb123456");
        device.tap("btn_grouplog");
        AccountTest.until(device, () -> current() == AdditionListActvity.class);
        assertEquals(AdditionListActvity.class, current());

        // The organiser's login is remembered, so a restart opens their list and not the login
        // screen.
        device.restart();
        assertEquals(AdditionListActvity.class, current());
    }
}
