package com.altavex.hkb_andriod;

import android.app.Activity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import host.Device;

/** The base of the job tests: a fresh stand-in server for each test class, and the device. */
@RunWith(RobolectricTestRunner.class)
public abstract class Jobs {
    protected static server.Main stub;
    private static Class<?> stubFor;
    protected final Device device = new Device();

    @Before
    public void startServer() throws IOException {
        if (stubFor != getClass()) {
            int port = stub == null ? 0 : stub.port();
            if (stub != null) {
                stub.stop();
            }
            stub = server.Main.start(port);
            stubFor = getClass();
            System.setProperty("hkb.server", "http://127.0.0.1:" + stub.port() + "/");
        }
    }

    /** Starts the app and logs in on its login screen with the stand-in's password. */
    protected void logIn(String account) {
        device.launch(com.altavex.hkb_andriod.activity.SplashActivity.class, null);
        device.type("edit_logIdnum", account);
        device.type("edit_logpwd", "hkb123456");
        device.tap("btn_log");
    }

    protected String screen() {
        return device.screen();
    }

    protected Class<? extends Activity> current() {
        return device.current().getClass();
    }
}
