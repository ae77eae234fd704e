package com.altavex.hkb_andriod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.altavex.hkb_andriod.activity.MainActivity;
import com.altavex.hkb_andriod.activity.home.CourseActivity;
import com.altavex.hkb_andriod.activity.home.ExamActivity;
import com.altavex.hkb_andriod.activity.home.NewslistActivity;
import com.altavex.hkb_andriod.activity.home.OrgnizeActivity;
import com.altavex.hkb_andriod.activity.home.OrgnizeDetailActivity;
import com.altavex.hkb_andriod.activity.home.RankingActivity;
import com.altavex.hkb_andriod.activity.home.WebActivity;
import com.altavex.hkb_andriod.activity.home.WelfareActivity;
import com.altavex.hkb_andriod.activity.home.WelfareDetailActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.util.MD5Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jude.rollviewpager.RollPagerView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Scanner;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: the main screen's tabs, the new-version notice, the home page, the news and signing in at an event. */
public class HomeTest extends Jobs {
    static final String MEMBER = "110101198501010022";
    static final String[] NEWS = {"社区开展党员志愿服务活动", "街道召开党建工作会议", "红色教育基地参观学习"};

    @Test
    public void tabsShowTheirPages() {
        toHome();
        assertTrue(screen().contains("「 " + NEWS[0] + " 」"));
        device.tap("main_activity");
        assertTrue(screen().contains("我为群众办实事"));
        assertTrue(screen().contains("学习强国答题挑战"));
        assertFalse(screen().contains(NEWS[0]));
        device.tap("main_my");
        assertTrue(screen().contains("红客王芳"));
        assertTrue(screen().contains("我的组织生活"));
        assertFalse(screen().contains("我为群众办实事"));
        device.tap("main_home");
        assertTrue(screen().contains("「 " + NEWS[0] + " 」"));
        assertFalse(screen().contains("红客王芳"));
    }

    @Test
    public void newerVersionIsOffered() {
        toMain();
        assertTrue(screen().contains("发现新版本 2.0"));
        assertTrue(screen().contains("新增活动签到"));
        device.tap("android:button1");
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(base() + "File/Upload/Activy/hkb.apk", download.getDataString());
    }

    @Test
    public void sameVersionIsNotOffered() throws Exception {
        String data = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        File file = File.createTempFile("data", ".json");
        Files.write(file.toPath(), data.replace("\"versionCode\": 2", "\"versionCode\": 1").getBytes(StandardCharsets.UTF_8));
        restart(file.getPath());
        try {
            logIn(MEMBER);
            until(MainActivity.class, "活动");
            device.waitFor(2);
            assertFalse(screen().contains("发现新版本"));
        } finally {
            restart(null);
            file.delete();
        }
    }

    @Test
    public void homePage() throws Exception {
        toHome();
        String s = screen();
        assertTrue(s.contains("「 " + NEWS[0] + " 」"));
        assertTrue(s.contains("「 " + NEWS[1] + " 」"));
        assertTrue(s.contains("1/3") || s.contains("2/3") || s.contains("3/3"));
        // The list: the carousel, the menu, the events' title, 2 events, the wishes' title, 2 wishes.
        row("home_recycler_view", 4);
        assertTrue(screen().contains("主题党日：重温入党誓词"));
        assertTrue(screen().contains("社区环境整治志愿服务"));
        assertTrue(screen().contains("李主任"));
        row("home_recycler_view", 7);
        s = screen();
        assertTrue(s.contains("为孤寡老人送冬衣"));
        assertTrue(s.contains("已认领：1人"));
        assertTrue(s.contains("目标：100红币"));
        assertTrue(s.contains("已筹：20红币"));
        assertTrue(s.contains("慰问困难党员"));
        assertTrue(s.contains("目标：50红币"));
        Class<?>[] screens = {CourseActivity.class, ExamActivity.class, WelfareActivity.class, OrgnizeActivity.class, RankingActivity.class};
        for (int i = 0; i < 5; i++) {
            row("home_recycler_view", 1);
            device.tap("item_home_image" + (i + 1));
            assertEquals(screens[i], current());
            device.back();
            if (i == 1) {
                device.tap("android:button1"); // the exam asks before it is left
            }
            assertEquals(MainActivity.class, current());
        }
        tapRow("home_recycler_view", 4);
        assertEquals(OrgnizeDetailActivity.class, current());
        assertTrue(screen().contains("社区环境整治志愿服务"));
        device.back();
        tapRow("home_recycler_view", 6);
        assertEquals(WelfareDetailActivity.class, current());
        assertTrue(screen().contains("为孤寡老人送冬衣"));
        // The launch pictures, for the next start's splash.
        File dir = new File(Environment.getExternalStorageDirectory(), "Download/lauchimg");
        for (int i = 0; i < 100 && !(new File(dir, "launch1.png").exists() && new File(dir, "launch2.png").exists()); i++) {
            Thread.sleep(50);
        }
        assertTrue(new File(dir, "launch1.png").length() > 0);
        assertTrue(new File(dir, "launch2.png").length() > 0);
    }

    @Test
    public void news() throws Exception {
        toHome();
        ViewPager pager = pager();
        String title = NEWS[pager.getCurrentItem()];
        picture(pager, title).performClick();
        device.settle();
        assertEquals(WebActivity.class, current());
        assertTrue(screen().contains(title));
        assertTrue(read(shadowOf((WebView) device.find("web_view")).getLastLoadedUrl()).contains("<h3>" + title + "</h3>"));
        device.back();
        pager = pager();
        while (pager.getCurrentItem() < NEWS.length - 1) {
            drag(pager, 0.8f);
            frame();
        }
        // A short drag past the last picture leaves the user on it.
        drag(pager, 0.3f);
        device.settle();
        frame();
        assertEquals(MainActivity.class, current());
        assertEquals(NEWS.length - 1, pager.getCurrentItem());
        drag(pager, 0.6f);
        device.settle();
        assertEquals(NewslistActivity.class, current());
        String s = screen();
        for (String n : NEWS) {
            assertTrue(s.contains(n));
        }
        // Page 2 is asked for and is empty (code 5): the list stops paging.
        assertFalse(s.contains("加载中…"));
        assertEquals(NEWS.length, ((XRecyclerContentLayout) device.find("newslist_xrecycler")).getRecyclerView().getAdapter().getItemCount());
        tapRow("newslist_xrecycler", 2);
        assertEquals(WebActivity.class, current());
        assertTrue(screen().contains(NEWS[2]));
        assertTrue(read(shadowOf((WebView) device.find("web_view")).getLastLoadedUrl()).contains("党员们参观了红色教育基地。"));
    }

    @Test
    public void signInAtEvent() throws Exception {
        toHome();
        locate("gps", 39.9042, 116.4074);
        scan("1");
        assertTrue(screen().contains("签到成功"));
        JsonArray checkins = data().getAsJsonArray("organizations").get(0).getAsJsonObject().getAsJsonArray("checkins");
        assertEquals(1, checkins.size());
        assertEquals("39.9042,116.4074", checkins.get(0).getAsJsonObject().get("address").getAsString());
        device.waitFor(3); // the first notice goes
        scan("1");
        assertTrue(screen().contains("您已签到"));
    }

    @Test
    public void signNeedsAScanAndALocation() throws Exception {
        toHome();
        String before = screen();
        device.find("homefragment_btn").performClick();
        ShadowActivity.IntentForResult asked = shadowOf(device.current()).getNextStartedActivityForResult();
        shadowOf(device.current()).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        device.settle();
        assertEquals(before, screen());
        scan("2");
        assertTrue(screen().contains("无法获取当前位置，请打开定位"));
        assertEquals(0, data().getAsJsonArray("organizations").get(1).getAsJsonObject().getAsJsonArray("checkins").size());
    }

    @Test
    public void loggedInElsewhere() throws Exception {
        toHome();
        locate("network", 39.9, 116.4);
        logInElsewhere();
        scan("1");
        assertTrue(screen().contains("您的账号在别的设备登录"));
        device.tap("id_ok");
        assertEquals(LoginActivity.class, current());
        device.type("edit_logIdnum", MEMBER);
        device.type("edit_logpwd", "hkb123456");
        device.tap("btn_log");
        until(MainActivity.class, "发现新版本");
        device.tap("android:button2");
        picture(pager(), NEWS[pager().getCurrentItem()]).performClick();
        device.settle();
        logInElsewhere();
        device.back();
        assertTrue(screen().contains("您的账号在别的设备登录"));
        device.tap("id_ok");
        assertEquals(LoginActivity.class, current());
    }

    @Test
    public void homeWithoutServer() throws Exception {
        toHome();
        picture(pager(), NEWS[pager().getCurrentItem()]).performClick();
        device.settle();
        stub.stop();
        try {
            device.back();
            until(MainActivity.class, "加载失败，点击刷新");
            assertTrue(screen().contains("加载失败，点击刷新"));
            assertFalse(screen().contains("主题党日：重温入党誓词"));
        } finally {
            restart(null);
        }
    }

    // ---- steps ----

    /** Logs in and waits for the main screen with its home page and the new-version notice. */
    void toMain() {
        logIn(MEMBER);
        until(MainActivity.class, "发现新版本");
    }

    void toHome() {
        toMain();
        device.tap("android:button2");
    }

    void until(Class<?> screen, String text) {
        for (int i = 0; i < 20 && !(current() == screen && screen().contains(text)); i++) {
            device.waitFor(1);
        }
    }

    String base() {
        return "http://127.0.0.1:" + stub.port() + "/";
    }

    void restart(String dataFile) throws Exception {
        int port = stub.port();
        stub.stop();
        stub = server.Main.start(port, dataFile);
    }

    JsonObject data() throws Exception {
        Field d = server.Main.class.getDeclaredField("d");
        d.setAccessible(true);
        return (JsonObject) d.get(stub);
    }

    /** The user logs in with the same account on another device. */
    void logInElsewhere() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base() + "WebService/user/login?account=" + MEMBER
                + "&password=" + MD5Utils.getMD5("hkb123456")).openConnection();
        c.setRequestMethod("POST");
        assertTrue(read(c.getInputStream()).contains("\"returnValue\":1"));
    }

    /** Sets the device's last known location. */
    void locate(String provider, double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(provider, true);
        shadowOf(manager).setLastKnownLocation(provider, location);
    }

    /** Taps the home page's sign button and answers the scan as the scanner app does. */
    void scan(String code) {
        device.find("homefragment_btn").performClick();
        ShadowActivity.IntentForResult asked = shadowOf(device.current()).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", asked.intent.getAction());
        shadowOf(device.current()).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
        device.settle();
    }

    /** A row of an XRecyclerContentLayout, scrolled into view. */
    View row(String list, int position) {
        XRecyclerView l = ((XRecyclerContentLayout) device.find(list)).getRecyclerView();
        l.scrollToPosition(position);
        l.measure(View.MeasureSpec.makeMeasureSpec(l.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(l.getHeight(), View.MeasureSpec.EXACTLY));
        l.layout(l.getLeft(), l.getTop(), l.getRight(), l.getBottom());
        return l.findViewHolderForAdapterPosition(position).itemView;
    }

    void tapRow(String list, int position) {
        row(list, position).performClick();
        device.settle();
    }

    ViewPager pager() {
        return ((RollPagerView) device.find("home_rool_view")).getViewPager();
    }

    /** The carousel's page showing the picture of this title. */
    View picture(ViewPager pager, String title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            ViewGroup page = (ViewGroup) pager.getChildAt(i);
            if (page.getChildCount() == 2 && page.getChildAt(1) instanceof TextView
                    && ((TextView) page.getChildAt(1)).getText().toString().equals("「 " + title + " 」")) {
                return page;
            }
        }
        throw new AssertionError("no picture " + title);
    }

    /** Drags the carousel leftwards by this part of its width with a finger. */
    void drag(ViewPager pager, float part) {
        long t = SystemClock.uptimeMillis();
        float x = pager.getWidth() * 0.9f, y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x - pager.getWidth() * part * i / 10, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x - pager.getWidth() * part, y, 0));
    }

    /** Lets a second pass and draws the screen, so the carousel's scrolling runs its course. */
    void frame() {
        device.waitFor(1);
        View root = device.current().getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    static String read(String url) throws Exception {
        return read(new URL(url).openStream());
    }

    static String read(InputStream in) throws Exception {
        try (InputStream i = in) {
            return new Scanner(i, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
