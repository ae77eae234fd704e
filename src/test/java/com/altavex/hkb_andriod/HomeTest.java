/*
 * Drives the app through the device helper against the local server held in stub, logging in as
 * MEMBER and checking the main screen's tabs, the update dialog, the home list, the carousel's
 * news pages and sign-in at events. Most tests begin with toHome, which logs in, waits up to 20
 * device ticks for the update dialog and dismisses it with its negative button. Some tests reach
 * past the app: restart swaps the server's data file on the same port, data reads the server's
 * private field d by reflection, and logInElsewhere posts a second login over HTTP. Tests that
 * stop or restart the server call restart(null) in a finally block, because the static stub is
 * shared by every later test in the class.
 */
package com.altavex.hkb_andriod;

import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: the main screen's tabs, the new-version notice, the home page, the news and signing in at an event. */
public class HomeTest extends Jobs {
    /**
     * Account used by every login here; logInElsewhere sends it too, with the same password that
     * Jobs.logIn types.
     */
    static final String MEMBER = "110101198501010022";
    /**
     * Carousel titles in page order: homePage expects NEWS[0] on page 1/3 and NEWS[1] on 2/3, and
     * news indexes this array by the pager's current item.
     */
    static final String[] NEWS = {"社区开展党员志愿服务活动", "街道召开党建工作会议", "红色教育基地参观学习"};

    @Test
    public void tabsShowTheirPages() {
        toHome();
        assertTrue(screen().contains("「 " + NEWS[0] + " 」"));
        // Each tab is checked for its own text and for the absence of the previous tab's text, so
        // a page drawn over the old one instead of replacing it would fail.
        device.tap("main_activity");
        assertTrue(screen().contains("我为群众办实事"));
        assertFalse("the finished activity is on the other page", screen().contains("学习强国答题挑战"));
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
        // The positive button must start an ACTION_VIEW intent for the APK under the server base;
        // getNextStartedActivity returns the intent the app asked for without running the target.
        device.tap("android:button1");
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(base() + "File/Upload/Activy/hkb.apk", download.getDataString());
    }

    @Test
    public void sameVersionIsNotOffered() throws Exception {
        String data = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        File file = File.createTempFile("data", ".json");
        // The copy lowers versionCode from 2 to 1, and the replace only matches that exact
        // spelling with one space after the colon.
        Files.write(file.toPath(), data.replace("\"versionCode\": 2", "\"versionCode\": 1").getBytes(StandardCharsets.UTF_8));
        restart(file.getPath());
        try {
            logIn(MEMBER);
            until(MainActivity.class, "活动");
            // Gives the version check time to answer, so the absence asserted next is not just an
            // early look at the screen.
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
        // The page indicator follows the title on the next line of screen text, so one match
        // checks the first title and the count of 3.
        assertTrue(s, s.contains("「 " + NEWS[0] + " 」\n1/3") && !s.contains(NEWS[1]));
        // A 0.6 drag turns the page; news shows that a 0.3 drag on the last page does not.
        device.swipe("home_rool_view", 0.6f);
        s = screen();
        assertTrue(s, s.contains("「 " + NEWS[1] + " 」\n2/3") && !s.contains(NEWS[0]));
        // The list: the carousel, the menu, the events' title, 2 events, the wishes' title, 2 wishes.
        device.row("home_recycler_view", 4);
        assertTrue(screen().contains("主题党日：重温入党誓词"));
        assertTrue(screen().contains("社区环境整治志愿服务"));
        assertTrue(screen().contains("李主任"));
        // Counting rows as carousel 0, menu 1, events title 2, events 3 and 4, wishes title 5,
        // wishes 6 and 7, row 7 brings both wishes on screen.
        device.row("home_recycler_view", 7);
        s = screen();
        assertTrue(s.contains("为孤寡老人送冬衣"));
        assertTrue(s.contains("已认领：1人"));
        assertTrue(s.contains("目标：100红币"));
        assertTrue(s.contains("已筹：20红币"));
        assertTrue(s.contains("慰问困难党员"));
        assertTrue(s.contains("目标：50红币"));
        // Menu children item_home_image1 to item_home_image5 in row 1 open these screens in this
        // order.
        Class<?>[] screens = {CourseActivity.class, ExamActivity.class, WelfareActivity.class, OrgnizeActivity.class, RankingActivity.class};
        for (int i = 0; i < 5; i++) {
            device.tap("home_recycler_view", 1, "item_home_image" + (i + 1), -1);
            assertEquals(screens[i], current());
            device.back();
            if (i == 1) {
                device.tap("android:button1"); // the exam asks before it is left
            }
            assertEquals(MainActivity.class, current());
        }
        // Row 4 is the second event and row 6 the first wish, by the count above.
        device.tap("home_recycler_view", 4);
        assertEquals(OrgnizeDetailActivity.class, current());
        assertTrue(screen().contains("社区环境整治志愿服务"));
        device.back();
        device.tap("home_recycler_view", 6);
        assertEquals(WelfareDetailActivity.class, current());
        assertTrue(screen().contains("为孤寡老人送冬衣"));
        // The launch pictures, for the next start's splash.
        File dir = new File(Environment.getExternalStorageDirectory(), "Download/lauchimg");
        // Polls at most 100 times at 50 ms, about 5 s, since the files may appear after the page
        // is drawn; the asserts below still fail if they never do.
        for (int i = 0; i < 100 && !(new File(dir, "launch1.png").exists() && new File(dir, "launch2.png").exists()); i++) {
            Thread.sleep(50);
        }
        // Length above zero checks that each picture has content, not only that the file exists.
        assertTrue(new File(dir, "launch1.png").length() > 0);
        assertTrue(new File(dir, "launch2.png").length() > 0);
    }

    @Test
    public void news() throws Exception {
        toHome();
        // Takes the title from whatever page the carousel shows, not from page 0.
        String title = NEWS[pager().getCurrentItem()];
        device.tap("home_rool_view");
        assertEquals(WebActivity.class, current());
        assertTrue(screen().contains(title));
        // The first child of web_view is the WebView; the URL it loaded last is fetched again and
        // must hold the title as an h3.
        assertTrue(read(shadowOf((WebView) ((ViewGroup) device.find("web_view")).getChildAt(0)).getLastLoadedUrl()).contains("<h3>" + title + "</h3>"));
        device.back();
        while (pager().getCurrentItem() < NEWS.length - 1) {
            device.swipe("home_rool_view", 0.6f);
        }
        // A short drag past the last picture leaves the user on it.
        device.swipe("home_rool_view", 0.3f);
        assertEquals(MainActivity.class, current());
        assertEquals(NEWS.length - 1, pager().getCurrentItem());
        // A full drag on the last page opens the news list instead of wrapping to the first.
        device.swipe("home_rool_view", 0.6f);
        assertEquals(NewslistActivity.class, current());
        String s = screen();
        for (String n : NEWS) {
            assertTrue(s.contains(n));
        }
        // Page 2 is asked for and is empty (code 5): the list stops paging.
        assertFalse(s.contains("加载中…"));
        // The item count equals NEWS.length, so the empty second page added no rows.
        assertEquals(NEWS.length, ((XRecyclerContentLayout) device.find("newslist_xrecycler")).getRecyclerView().getAdapter().getItemCount());
        device.tap("newslist_xrecycler", 2);
        assertEquals(WebActivity.class, current());
        assertTrue(screen().contains(NEWS[2]));
        assertTrue(read(shadowOf((WebView) ((ViewGroup) device.find("web_view")).getChildAt(0)).getLastLoadedUrl()).contains("党员们参观了红色教育基地。"));
    }

    @Test
    public void signInAtEvent() throws Exception {
        toHome();
        device.locate(39.9042, 116.4074);
        signIn("1");
        assertTrue(screen().contains("签到成功"));
        // Code "1" signs in to the first organisation in the server's data; the next test's code
        // "2" goes to the second.
        JsonArray checkins = data().getAsJsonArray("organizations").get(0).getAsJsonObject().getAsJsonArray("checkins");
        assertEquals(1, checkins.size());
        // The server stores the location as "latitude,longitude" text in the checkin's address.
        assertEquals("39.9042,116.4074", checkins.get(0).getAsJsonObject().get("address").getAsString());
        device.waitFor(3); // the first notice goes
        signIn("1");
        assertTrue(screen().contains("您已签到"));
    }

    @Test
    public void signNeedsAScanAndALocation() throws Exception {
        toHome();
        String before = screen();
        device.tap("homefragment_btn");
        device.cancel();
        assertEquals(before, screen());
        // No locate call precedes this sign-in, so it is refused and the second organisation keeps
        // no checkins.
        signIn("2");
        assertTrue(screen().contains("无法获取当前位置，请打开定位"));
        assertEquals(0, data().getAsJsonArray("organizations").get(1).getAsJsonObject().getAsJsonArray("checkins").size());
    }

    @Test
    public void loggedInElsewhere() throws Exception {
        toHome();
        device.locate(39.9, 116.4);
        // Replaces this device's session on the server, so the app's next request meets the other
        // login.
        logInElsewhere();
        signIn("1");
        assertTrue(screen().contains("您的账号在别的设备登录"));
        device.tap("id_ok");
        assertEquals(LoginActivity.class, current());
        device.type("edit_logIdnum", MEMBER);
        device.type("edit_logpwd", "hkb123456");
        device.tap("btn_log");
        // After the new login the update dialog appears again; button2 dismisses it and the tap
        // opens a news page, so the second check happens on the way back.
        until(MainActivity.class, "发现新版本");
        device.tap("android:button2");
        device.tap("home_rool_view");
        logInElsewhere();
        device.back();
        assertTrue(screen().contains("您的账号在别的设备登录"));
        device.tap("id_ok");
        assertEquals(LoginActivity.class, current());
    }

    @Test
    public void homeWithoutServer() throws Exception {
        toHome();
        device.tap("home_rool_view");
        // The server stops while the news page covers the home page, so the home page met on
        // return fails to load.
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

    /**
     * Adds the update dialog's negative button to toMain, leaving the home tab uncovered.
     */
    void toHome() {
        toMain();
        device.tap("android:button2");
    }

    void until(Class<?> screen, String text) {
        // Waits at most 20 device ticks for both the screen class and the text, and asserts
        // nothing; callers check the result.
        for (int i = 0; i < 20 && !(current() == screen && screen().contains(text)); i++) {
            device.waitFor(1);
        }
    }

    String base() {
        // Built from the live port, so it follows restart, which keeps that port.
        return "http://127.0.0.1:" + stub.port() + "/";
    }

    void restart(String dataFile) throws Exception {
        // Keeping the port keeps the hkb.server address Jobs gave the app valid after the restart.
        int port = stub.port();
        stub.stop();
        stub = server.Main.start(port, dataFile);
    }

    JsonObject data() throws Exception {
        // Reads the server's private field d by reflection; it is the JsonObject whose
        // organisations' checkins the sign-in tests inspect.
        Field d = server.Main.class.getDeclaredField("d");
        d.setAccessible(true);
        return (JsonObject) d.get(stub);
    }

    /** The user logs in with the same account on another device. */
    void logInElsewhere() throws Exception {
        // The password goes as MD5Utils.getMD5 of the plain one, in the query of a POST;
        // returnValue 1 in the reply is taken as a successful login.
        HttpURLConnection c = (HttpURLConnection) new URL(base() + "WebService/user/login?account=" + MEMBER
                + "&password=" + MD5Utils.getMD5("hkb123456")).openConnection();
        c.setRequestMethod("POST");
        assertTrue(read(c.getInputStream()).contains("\"returnValue\":1"));
    }

    /** Taps the home page's sign button and the scanner reads the code. */
    void signIn(String code) {
        device.tap("homefragment_btn");
        device.scan(code);
    }

    ViewPager pager() {
        // The carousel's inner ViewPager, whose current item indexes NEWS.
        return ((RollPagerView) device.find("home_rool_view")).getViewPager();
    }

    static String read(String url) throws Exception {
        return read(new URL(url).openStream());
    }

    static String read(InputStream in) throws Exception {
        try (InputStream i = in) {
            // The \A delimiter matches only at the input's start, so next() returns the whole
            // stream as one token; an empty stream makes next throw NoSuchElementException, and
            // the try closes the stream either way.
            return new Scanner(i, "UTF-8").useDelimiter("\\A").next();
        }
    }
}
