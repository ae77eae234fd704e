/*
 * Robolectric tests of the organiser side's failure paths. They cover wrong or unknown
 * credentials, a session replaced by a second login, an organiser with an empty list, check-in
 * without and then with a location, and the order of the add form's checks. The tests reuse
 * OrganiserTest's groupLogIn, until and pullToRefresh. Every wait therefore polls the screen dump
 * instead of sleeping, and every assertion reads toasts, dialogs and snackbars from that dump.
 */
package com.altavex.hkb_andriod;

import com.altavex.hkb_andriod.activity.addition.AddEventActivity;
import com.altavex.hkb_andriod.activity.addition.AddOrganizeActivity;
import com.altavex.hkb_andriod.activity.addition.AdditionListActvity;
import com.altavex.hkb_andriod.activity.addition.GroupLoginActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.util.MD5Utils;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

import static com.altavex.hkb_andriod.OrganiserTest.groupLogIn;
import static com.altavex.hkb_andriod.OrganiserTest.pullToRefresh;
import static com.altavex.hkb_andriod.OrganiserTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules and error paths of the organiser's side. */
public class OrganiserRulesTest extends Jobs {

    @Test
    public void loginMistakesAreAnsweredOnTheLoginScreen() {
        groupLogIn(device, "zb111", "wrong");
        // until returns the last screen even if the text never appeared, so the contains check
        // here is what fails the test.
        assertTrue(until(device, "密码错误").contains("[snackbar_text] 密码错误"));
        device.type("edit_grouplogIdnum", "zb999");
        device.type("edit_grouplogpwd", "hkb123456");
        device.tap("btn_grouplog");
        assertTrue(until(device, "该账号不存在").contains("[snackbar_text] 该账号不存在"));
        assertEquals(GroupLoginActivity.class, current());
    }

    @Test
    public void aLoginElsewhereAsksToLogInAgainAndAnEmptyListShowsEmpty() throws Exception {
        // The same account logs in on another device; the next load answers 4.
        groupLogIn(device, "zb111", "hkb123456");
        until(device, "五月专题党课");
        // Posting the same credentials straight to addition/login opens a second session for
        // zb111. The refresh that follows is then refused, and the app shows its
        // logged-in-elsewhere dialog.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + stub.port()
                + "/WebService/addition/login?username=zb111&password=" + MD5Utils.getMD5("hkb123456")).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        pullToRefresh(device, "additionlist_xrecycler");
        assertTrue(until(device, "您的账号在别的设备登录").contains("-- dialog"));
        device.tap("id_ok");
        assertEquals(LoginActivity.class, current());

        // An organiser with no records: 57 on the first page, nothing to show.
        device.tap("login_group");
        // After that dialog the app is on the member login screen, from which login_group leads
        // back to the organisers' login.
        device.type("edit_grouplogIdnum", "jd110");
        device.type("edit_grouplogpwd", "hkb123456");
        device.tap("btn_grouplog");
        assertTrue(until(device, "暂无数据").contains("暂无数据"));
        assertEquals(AdditionListActvity.class, current());
    }

    @Test
    public void checkInNeedsTheDeviceLocationAndHappensOnce() {
        groupLogIn(device, "zb111", "hkb123456");
        until(device, "四月支部党员大会");
        device.tap("additionlist_xrecycler", 1);
        until(device, "签到人员（0人）");
        // With no location set, the sign tap must only toast, and nothing is checked in.
        device.tap("additiondetail_sign");
        assertTrue(until(device, "无法获取当前位置").contains("-- toast: 无法获取当前位置，请打开定位"));

        device.locate(29.56, 106.55);
        device.tap("additiondetail_sign");
        assertTrue(until(device, "签到成功").contains("-- toast: 签到成功"));
        // A second tap on the same record is refused with its own toast, so a user checks in once
        // per record.
        device.tap("additiondetail_sign");
        assertTrue(until(device, "已签到").contains("-- toast: 已签到"));
    }

    /**
     * Taps submit, gives the form a second to react, then polls until the expected message shows.
     * It returns the screen so that callers can assert on the snackbar.
     */
    private String submit(String expected) {
        device.tap("addevent_submitlayout");
        device.waitFor(1);
        return until(device, expected);
    }

    @Test
    public void addChecksRunInOrderAndOnlyLeavesPick() {
        groupLogIn(device, "jd110", "hkb123456");
        until(device, "暂无数据");
        device.tap("additionlist_add");
        // With every field empty, the organisation is the first thing checked.
        assertTrue(submit("请选择党组织").contains("[snackbar_text] 请选择党组织"));

        // A branch of the tree opens and closes; only a leaf is picked.
        device.tap("addevent_organize");
        until(device, "幸福社区第二支部");
        // The first tap folds row 0, so its child leaves vanish while the picker stays open. The
        // second tap unfolds it, and row 1 is then a leaf whose pick returns to the form.
        device.tap("listview_tree", 0);
        assertEquals(AddOrganizeActivity.class, current());
        assertFalse(screen().contains("幸福社区第二支部"));
        device.tap("listview_tree", 0);
        device.tap("listview_tree", 1);
        assertTrue(submit("标题不得为空").contains("[snackbar_text] 标题不得为空"));

        device.type("addevent_title", "七月党课");
        assertTrue(submit("请选择活动分类").contains("[snackbar_text] 请选择活动分类"));

        device.tap("addevent_assort");
        until(device, "主题党日");
        device.tap("listview_tree", 0);
        assertEquals(AddEventActivity.class, current());
        // The category tree follows the same pattern: fold and unfold row 0, then pick row 2,
        // which the form shows as 党课.
        device.tap("listview_tree", 0);
        device.tap("listview_tree", 2);
        // Both times start at the same minute, and then the end is set a year before the start.
        String same = submit("开始时间不得大于等于结束时间");
        assertTrue(same, same.contains("[addevent_assort] 党课") && same.contains("[snackbar_text] 开始时间不得大于等于结束时间"));
        // The end picker's year is set to last year and confirmed. The four-second wait lets the
        // pickers close before submitting.
        device.tap("addevent_endtime");
        device.type("numberpicker_input#0", "" + (Calendar.getInstance().get(Calendar.YEAR) - 1));
        device.tap("android:button1");
        device.waitFor(4);
        assertTrue(submit("开始时间不得大于等于结束时间").contains("[snackbar_text] 开始时间不得大于等于结束时间"));

        // Nothing was added.
        device.tap("addevent_canclelayout");
        // Cancel returns to the list, which still shows the empty message, so none of the refused
        // submits created a record.
        assertEquals(AdditionListActvity.class, current());
        assertTrue(screen().contains("暂无数据"));
    }
}
