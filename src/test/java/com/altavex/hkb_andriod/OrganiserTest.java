/*
 * Robolectric tests of the organiser flow. They cover login from the group login screen, a
 * remembered session across restart, the paged record list and a record's detail, check-in and the
 * list of who checked in, adding a record with tree pickers, date pickers and an uploaded picture,
 * and logging out. groupLogIn, until and pullToRefresh are static so that OrganiserRulesTest can
 * import them. groupLogIn always starts from a fresh launch of SplashActivity, until polls the
 * screen through device.settle(), and pullToRefresh calls the list's refresh listener directly.
 */
package com.altavex.hkb_andriod;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.altavex.hkb_andriod.activity.SplashActivity;
import com.altavex.hkb_andriod.activity.addition.AddAdditionActivity;
import com.altavex.hkb_andriod.activity.addition.AddOrganizeActivity;
import com.altavex.hkb_andriod.activity.addition.AdditionDetailActivity;
import com.altavex.hkb_andriod.activity.addition.AdditionListActvity;
import com.altavex.hkb_andriod.activity.addition.SignPeopleActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Scanner;

import javax.imageio.ImageIO;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import host.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The organiser's side: log in, browse records, check in, add a record, log out. */
public class OrganiserTest extends Jobs {

    /** Logs in on the organisers' login screen, reached from the login screen's login_group. */
    static void groupLogIn(Device device, String account, String password) {
        // Each login starts with a fresh launch from the splash screen, so callers need no earlier
        // state. With bad credentials the wait for the list title simply runs out and returns.
        device.launch(SplashActivity.class, null);
        device.tap("login_group");
        device.type("edit_grouplogIdnum", account);
        device.type("edit_grouplogpwd", password);
        device.tap("btn_grouplog");
        until(device, "组织活动");
    }

    /** Lets the app run until the screen shows the text; returns the screen. */
    static String until(Device device, String text) {
        String s = device.screen();
        // Runs up to 30 settle rounds. The screen is returned whether or not the text appeared, so
        // callers must check it themselves.
        for (int i = 0; i < 30 && !s.contains(text); i++) {
            device.settle();
            s = device.screen();
        }
        return s;
    }

    private String until(String text) {
        return until(device, text);
    }

    @Test
    public void logInAsOrganiserAndTheNextStartGoesToTheList() {
        groupLogIn(device, "zb111", "hkb123456");
        assertEquals(AdditionListActvity.class, current());
        assertTrue(until("五月专题党课").contains("四月支部党员大会"));
        // The log of sent requests must not contain a password= parameter. The log itself is the
        // failure message, so a failure shows what was sent.
        assertFalse(requestsLogged(), requestsLogged().contains("password="));

        // After a restart, the saved organiser session takes the app straight back to the list.
        device.restart();
        assertEquals(AdditionListActvity.class, current());
        assertTrue(until("五月专题党课").contains("幸福社区第一支部"));
    }

    @Test
    public void browseRecordsPagedAndOpenOne() {
        groupLogIn(device, "zb111", "hkb123456");
        String list = until("四月支部党员大会");
        // Newest first; the second page answered 57, so no more is asked for.
        assertTrue(list.indexOf("五月专题党课") < list.indexOf("四月支部党员大会"));
        assertFalse(list.contains("加载中"));

        // Row 1 is the second record in newest-first order.
        device.tap("additionlist_xrecycler", 1);
        assertEquals(AdditionDetailActivity.class, current());
        String detail = until("四月支部党员大会");
        assertTrue(detail.contains("2024-04-10 09:00 至 2024-04-10 11:00"));
        assertTrue(detail.contains("地址：社区会议室"));
        assertTrue(detail.contains("选举支部委员。"));
        assertTrue(detail.contains("签到人员（0人）"));
    }

    @Test
    public void checkInAtTheEventAndSeeWhoCheckedIn() {
        groupLogIn(device, "zb111", "hkb123456");
        until("五月专题党课");
        device.tap("additionlist_xrecycler", 0);
        until("签到人员（2人）");
        // A location must be set before signing; without one the app answers with the location
        // toast instead.
        device.locate(29.56, 106.55);
        device.tap("additiondetail_sign");
        assertTrue(until("签到成功").contains("-- toast: 签到成功"));

        device.tap("additiondetail_signpeople");
        assertEquals(SignPeopleActivity.class, current());
        String people = until("张伟");
        assertTrue(people.contains("红客王芳"));
    }

    /**
     * Collects the view and all its descendants depth-first, each parent before its children.
     */
    static List<View> all(View v) {
        List<View> l = new ArrayList<>();
        l.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                l.addAll(all(((ViewGroup) v).getChildAt(i)));
            }
        }
        return l;
    }

    /** Pulls the list down, as a user refreshes it. */
    static void pullToRefresh(Device device, String idName) throws Exception {
        // Every SwipeRefreshLayout inside the widget has its private mListener called, as a pull
        // would. If none is found, only the settle happens. settle then lets the reload run.
        for (View v : all(device.find(idName))) {
            if (v instanceof SwipeRefreshLayout) {
                Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
                f.setAccessible(true);
                ((SwipeRefreshLayout.OnRefreshListener) f.get(v)).onRefresh();
            }
        }
        device.settle();
    }

    @Test
    public void addARecordWithTreesTimesAndAPicture() throws Exception {
        groupLogIn(device, "jd110", "hkb123456");
        until("暂无");
        device.tap("additionlist_add");
        assertEquals(AddAdditionActivity.class, current());

        device.tap("addevent_organize");
        assertEquals(AddOrganizeActivity.class, current());
        String tree = until("幸福社区第二支部");
        assertTrue(tree, tree.contains("▼ 幸福街道党工委") && tree.contains("幸福社区第一支部"));
        // Row 2 of the organisation tree is a leaf, so tapping it picks it and returns to the
        // form.
        device.tap("listview_tree", 2);
        device.type("addevent_title", "六月主题党日");
        device.tap("addevent_assort");
        assertTrue(until("主题党日").contains("▼ 三会一课"));
        // Row 3 of the category tree is picked the same way and returns to the form.
        device.tap("listview_tree", 3);
        assertEquals(AddAdditionActivity.class, current());

        device.tap("addevent_startime");
        // The start is moved back a year so that it lies before the end, which is confirmed with
        // its default value.
        device.type("numberpicker_input#0", "" + (Calendar.getInstance().get(Calendar.YEAR) - 1));
        device.tap("android:button1");
        device.tap("addevent_endtime");
        device.tap("android:button1");
        device.type("addevent_content", "重温入党誓词。");
        device.type("addevent_address", "第二支部活动室");

        // The tap opens the chooser whose gallery row is tapped next.
        device.tap("addevent_pic");
        // The gallery row; the gallery answers with a picture.
        device.tap("md_contentRecyclerView", 1);
        File picture = File.createTempFile("pic", ".png");
        ImageIO.write(new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB), "png", picture);
        device.pick(picture);
        // Compressed, then uploaded while a waiting dialog shows.
        for (int i = 0; i < 20 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(); i++) {
            device.settle();
        }
        // The uploaded picture shows, from the record pictures' address through the server setting.
        String shown = String.valueOf(MyTabTest.picture(device.find("addevent_pic")));
        // The expected prefix is built from the server's port, so only an address in this server's
        // upload folder passes.
        assertTrue(shown, shown.startsWith("http://127.0.0.1:" + stub.port() + "/File/Upload/Activy/up"));

        String form = screen();
        assertTrue(form, form.contains("[addevent_organize] 幸福社区第二支部") && form.contains("[addevent_assort] 主题党日"));
        assertTrue(form, form.contains("[addevent_startime] " + (Calendar.getInstance().get(Calendar.YEAR) - 1)));
        device.tap("addevent_submitlayout");
        String done = until("活动创建成功!");
        assertTrue(done, done.contains("-- dialog"));
        device.tap("android:button1");
        assertEquals(AdditionListActvity.class, current());

        pullToRefresh(device, "additionlist_xrecycler");
        String list = until("六月主题党日");
        assertTrue(list.contains("重温入党誓词。") && list.contains("幸福社区第二支部"));
        // The server holds the record with the uploaded picture.
        String token = SharedPref.getInstance(device.current()).getString("additionToken", "");
        URLConnection c = new URL("http://127.0.0.1:" + stub.port() + "/WebService/addition/lifeList?page=1&per_page=20").openConnection();
        c.setRequestProperty("accessToken", token);
        try (InputStream in = c.getInputStream()) {
            String body = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            assertTrue(body, body.contains("File/Upload/Activy/up"));
        }
    }

    @Test
    public void logOut() {
        groupLogIn(device, "zb111", "hkb123456");
        device.tap("additionlist_exit");
        // In the confirm dialog, button2 declines and the list stays; button1 accepts.
        assertTrue(screen().contains("是否退出？"));
        device.tap("android:button2");
        assertEquals(AdditionListActvity.class, current());
        device.tap("additionlist_exit");
        device.tap("android:button1");
        assertEquals(LoginActivity.class, current());
        // Logging out must clear the organiser flag and token. That is why the restart below lands
        // on the member login screen.
        assertFalse(SharedPref.getInstance(device.current()).getBoolean("isAdditionLogin", false));
        assertEquals("", SharedPref.getInstance(device.current()).getString("additionToken", ""));

        device.restart();
        assertEquals(LoginActivity.class, current());
    }
}
