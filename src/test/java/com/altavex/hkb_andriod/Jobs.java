package com.altavex.hkb_andriod;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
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

    /** The texts in the view and below it, each followed by '|'. */
    protected static String textsIn(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(textsIn(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Lets the app work until the condition holds, and asserts that it does. */
    protected void await(BooleanSupplier done) {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            device.settle();
        }
        Assert.assertTrue(screen(), done.getAsBoolean());
    }

    /** The requests that the app's HTTP client logged, a line each. */
    protected static String requestsLogged() {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("XApi")) {
            sb.append(item.msg).append('\n');
        }
        return sb.toString();
    }

    /** Binds the row shown at ROW of the list again, to the entry at POSITION, as scrolling reuses a row. */
    protected void rebind(String list, int row, int position) {
        View v = device.find(list);
        RecyclerView r = v instanceof XRecyclerContentLayout ? ((XRecyclerContentLayout) v).getRecyclerView() : (RecyclerView) v;
        r.getAdapter().onBindViewHolder(r.getChildViewHolder(device.row(list, row)), position);
    }

    protected String screen() {
        return device.screen();
    }

    protected Class<? extends Activity> current() {
        return device.current().getClass();
    }
}
