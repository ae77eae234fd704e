/*
 * Drives the app's activity tab through device taps and checks the screens, toasts, dialogs and
 * shared preferences that result. Alongside the app, http() and follows() talk directly to the
 * local server at stub.port(), either to change what it holds or to read it back. Each test logs
 * in with enter() and reaches one activity's detail screen with open(). Then row(), text() and
 * titles() read the laid-out rows by their view ids. until() is the only wait: it settles the
 * device up to 40 times and then asserts, so a condition that never comes true fails the test
 * instead of hanging it.
 */
package com.altavex.hkb_andriod;

import android.app.Dialog;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altavex.hkb_andriod.activity.ImageBrowseSingleActivity;
import com.altavex.hkb_andriod.activity.MainActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.activity.themeactivity.ActivityDetailActivity;
import com.altavex.hkb_andriod.util.MD5Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The activity centre: the lists, an activity with its follow-ups, liking and posting a follow-up. */
public class ActivityCentreTest extends Jobs {
    /**
     * Account most tests log in as; likeAFollowUp expects it to be allowed to like, which the
     * account in othersAreToldOnlyPartyMembersMayLike is not.
     */
    private static final String MEMBER = "110101198501010022";

    @Test
    public void browseOngoingAndFinishedActivities() {
        enter(MEMBER);
        // titles() ends every visible title with '|', so this string is the ongoing tab's two
        // activities in row order.
        assertEquals("我为群众办实事|垃圾分类我先行|", titles(list(0)));
        // Tab 1 is the finished activities, read from the second pager page.
        device.tap("fmactivity_tabLayout", 1);
        assertEquals("学习强国答题挑战|", titles(list(1)));
    }

    @Test
    public void aListAskedForWithAnAccountInUseElsewhereLeadsToLogin() throws IOException {
        logIn(MEMBER);
        until(() -> current() == MainActivity.class);
        // A second login for the same account, sent with an empty token, is expected to make the
        // app's stored token be refused on its next request.
        http("user/login?account=" + MEMBER + "&password=" + MD5Utils.getMD5("hkb123456"), "");
        device.tap("main_activity");
        // getLatestDialog() is null until some dialog has been shown, so it is tested before
        // isShowing().
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(screen().contains("您的账号在别的设备登录"));
        device.tap("id_ok");
        assertEquals(LoginActivity.class, current());
    }

    @Test
    public void readAnActivityAndOpenItsPicturesFullScreen() {
        open(MEMBER, 0, "我为群众办实事");
        String s = screen();
        assertTrue(s.contains("晒一晒你为群众办的实事。") && s.contains("活动跟进"));
        // Besides both follow-ups being present, the indexOf comparison requires "陪社区老人体检。" to
        // appear above "帮邻居修好了路灯。" on screen.
        assertTrue(s.contains("帮邻居修好了路灯。") && s.indexOf("陪社区老人体检。") < s.indexOf("帮邻居修好了路灯。"));
        // Tapping the activity's own picture opens the full-screen browser; hint() asserts that
        // screen is current before reading it.
        device.tap("item_activity_main_image");
        assertEquals("1/1", hint());
        // The browser receives the picture URL in the "images" extra, so its file name shows which
        // picture was opened.
        assertTrue(device.current().getIntent().getStringExtra("images").endsWith("/act1.png"));
        device.back();
        // The follow-up's picture list is clicked directly on the found row, and settle() lets the
        // browser activity start before it is checked.
        row("帮邻居修好了路灯。").findViewById(R.id.item_activity_comment_recyclerview).performClick();
        device.settle();
        assertEquals("1/1", hint());
        assertTrue(device.current().getIntent().getStringExtra("images").endsWith("/follow1.png"));
    }

    @Test
    public void followUpsComeInPagesOfFiftyAndTheNextPageFollowsTheLastRow() throws IOException {
        logIn(MEMBER);
        until(() -> current() == MainActivity.class);
        // The token the app stored at login lets these direct requests post as the same member.
        String token = SharedPref.getInstance(RuntimeEnvironment.getApplication()).getString("token", "");
        // Fifty-one follow-ups are one more than a page of fifty, so the oldest one can only
        // appear through a second page.
        for (int i = 1; i <= 51; i++) {
            http("activities/follow/put?activityId=3&imageUrls=act3.png&content=" + URLEncoder.encode("跟帖" + i, "UTF-8"), token);
        }
        device.tap("main_activity");
        // A null account skips login, since the app is already logged in and on the activity tab.
        open(null, 0, "垃圾分类我先行");
        RecyclerView rows = (RecyclerView) device.find("activity_detail_recycler");
        // 52 is position 0 plus the 51 posted follow-ups; the count is reached only once the
        // second page has been appended.
        until(() -> rows.getAdapter().getItemCount() == 52);
        // Newest first: position 1 holds the last post, and 跟帖1, the only item on page two, lands
        // at position 51, right after 跟帖2.
        assertEquals("跟帖51", text(rows, 1));
        assertEquals("跟帖2", text(rows, 50));
        assertEquals("跟帖1", text(rows, 51));
    }

    @Test
    public void likeAFollowUp() {
        open(MEMBER, 0, "我为群众办实事");
        // Coin balance before the like; the message and the stored value below must both drop by
        // exactly one.
        int coins = SharedPref.getInstance(RuntimeEnvironment.getApplication()).getInt("redcoin", 0);
        View row = row("帮邻居修好了路灯。");
        row.findViewById(R.id.item_activity_comment_love_img).performClick();
        until(() -> screen().contains("本次跟帖扣除"));
        // The like count on the row updates in place without reloading the screen.
        assertEquals("赞(3)", ((TextView) row.findViewById(R.id.item_activity_comment_love_tv)).getText().toString());
        // With, say, 10 coins before, the expected text ends "您还剩余9个红币".
        assertTrue(screen().contains("本次跟帖扣除1个红币，您还剩余" + (coins - 1) + "个红币"));
        assertEquals(coins - 1, SharedPref.getInstance(RuntimeEnvironment.getApplication()).getInt("redcoin", 0));
    }

    @Test
    public void aMemberCannotLikeTwiceNorLikeOnAFinishedActivity() {
        open(MEMBER, 0, "我为群众办实事");
        View heart = row("陪社区老人体检。").findViewById(R.id.item_activity_comment_love_img);
        // The first tap likes and costs a coin; the second tap on the same heart must be answered
        // with the already-liked message instead.
        heart.performClick();
        until(() -> screen().contains("本次跟帖扣除"));
        heart.performClick();
        until(() -> screen().contains("您已点过赞"));
        device.back();
        // Goes back to the list and opens the finished tab's activity without logging in again.
        open(null, 1, "学习强国答题挑战");
        // A finished activity's detail screen shows no follow-up entry.
        assertFalse(screen().contains("活动跟进"));
        // The toast count taken before the tap proves that liking on a finished activity shows no
        // toast at all, and the count stays at one.
        int toasts = ShadowToast.shownToastCount();
        row("答题拿了满分。").findViewById(R.id.item_activity_comment_love_img).performClick();
        device.settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertTrue(screen().contains("赞(1)"));
    }

    @Test
    public void othersAreToldOnlyPartyMembersMayLike() {
        open("110101199001010011", 0, "我为群众办实事");
        View row = row("帮邻居修好了路灯。");
        // The like text is captured first so the refusal can be shown to leave it unchanged.
        String likes = ((TextView) row.findViewById(R.id.item_activity_comment_love_tv)).getText().toString();
        row.findViewById(R.id.item_activity_comment_love_img).performClick();
        device.settle();
        assertEquals("亲，只有已认证的区内党员才能点赞哦！", ShadowToast.getTextOfLatestToast());
        assertEquals(likes, ((TextView) row.findViewById(R.id.item_activity_comment_love_tv)).getText().toString());
    }

    @Test
    public void postAFollowUpWithAPicture() throws IOException {
        open(MEMBER, 0, "我为群众办实事");
        // Opens the follow-up form from the detail screen.
        device.tap("activity_detail_tvfollow");
        pickPicture();
        device.type("feedback_edit_text", "给小区装了雨棚。");
        device.tap("action_submit");
        // A successful submit closes the form and returns to the detail screen.
        until(() -> current() == ActivityDetailActivity.class);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        String token = SharedPref.getInstance(RuntimeEnvironment.getApplication()).getString("token", "");
        // The server's follow-up list for activity 1 is read directly; index 0 must be the one
        // just posted.
        JsonObject newest = follows(1, token).get(0).getAsJsonObject();
        assertEquals("给小区装了雨棚。", newest.get("content").getAsString());
        String picture = newest.getAsJsonArray("imageUrls").get(0).getAsJsonObject().get("imageUrl").getAsString();
        // The uploaded picture's URL must be served by the server with HTTP 200.
        assertEquals(200, ((HttpURLConnection) new URL(picture).openConnection()).getResponseCode());
        // The posted picture is not sent again with the next follow-up.
        device.tap("activity_detail_tvfollow");
        device.type("feedback_edit_text", "再来一条。");
        device.tap("action_submit");
        // A fresh form with text but no picture is refused, which shows the earlier picture was
        // not carried over.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFollowUpWithoutPictureOrTextIsRefused() throws IOException {
        open(MEMBER, 0, "我为群众办实事");
        String token = SharedPref.getInstance(RuntimeEnvironment.getApplication()).getString("token", "");
        // Number of follow-ups on the server before the refused attempts.
        int before = follows(1, token).size();
        device.tap("activity_detail_tvfollow");
        device.type("feedback_edit_text", "没有图片。");
        device.tap("action_submit");
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        // Clears the text so only the picture is present for the next attempt.
        device.type("feedback_edit_text", "");
        pickPicture();
        device.tap("action_submit");
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        // A check that fails on the form shows no waiting dialog.
        assertNull(waiting());
        // Removing the picked picture makes the next submit fail the picture check again.
        device.tap("item_image_show_delete");
        device.type("feedback_edit_text", "图片删掉了。");
        device.tap("action_submit");
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast());
        // None of the three refused attempts reached the server.
        assertEquals(before, follows(1, token).size());
    }

    @Test
    public void aFailedPostClosesTheWaitingDialog() throws IOException {
        open(MEMBER, 0, "我为群众办实事");
        device.tap("activity_detail_tvfollow");
        pickPicture();
        device.type("feedback_edit_text", "账号在别处登录了。");
        // The account logs in elsewhere after the form is filled, so the submit is expected to be
        // refused with the elsewhere-login message.
        http("user/login?account=" + MEMBER + "&password=" + MD5Utils.getMD5("hkb123456"), "");
        device.tap("action_submit");
        until(() -> screen().contains("您的账号在别的设备登录"));
        // After the failure the waiting dialog must be gone, not left over the form.
        assertNull(waiting());
        device.tap("id_ok");
        assertEquals(LoginActivity.class, current());
    }

    // ---- steps ----

    /** Logs in and opens the main screen's activity tab. */
    private void enter(String account) {
        logIn(account);
        until(() -> current() == MainActivity.class);
        device.tap("main_activity");
        // Waits until the ongoing list has rows, so callers can read titles at once.
        until(() -> list(0).getAdapter().getItemCount() > 0);
    }

    /** Opens the activity with this title from the tab (logging in first when account is given). */
    private void open(String account, int tab, String title) {
        if (account != null) {
            enter(account);
        }
        // Selects the tab before reading its page, so that page's list is the one loaded and
        // tapped.
        device.tap("fmactivity_tabLayout", tab);
        RecyclerView list = list(tab);
        until(() -> titles(list).contains(title));
        // The row index is the number of titles before the one wanted: with titles "A|B|" and
        // title "B", the prefix "A|" split with limit -1 gives ["A",""], length 2, minus 1 is row
        // 1; for "A" the prefix "" gives [""], row 0.
        device.tap("course_list_recycler", titles(list).substring(0, titles(list).indexOf(title)).split("\\|", -1).length - 1);
        // More than one item means at least one row beyond position 0 has loaded.
        until(() -> ((RecyclerView) device.find("activity_detail_recycler")).getAdapter().getItemCount() > 1);
    }

    /** Taps the add cell, chooses the gallery and answers the gallery with a picture made here. */
    private void pickPicture() throws IOException {
        // Position 0 of the form's picture list is the add cell.
        device.tap("feedback_image_recyclerview", 0);
        // Row 1 of the chooser dialog is the gallery choice.
        device.tap("md_contentRecyclerView", 1);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A blank 400×300 RGB PNG written to the app's cache directory serves as the chosen
        // picture.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", file);
        device.pick(file);
        // Until the picture's delete button exists, find() is treated as throwing
        // IllegalArgumentException, which counts as not yet.
        until(() -> {
            try {
                return device.find("item_image_show_delete") != null;
            } catch (IllegalArgumentException e) {
                return false;
            }
        });
    }

    /**
     * Checks the condition before each settle, up to 40 settles, then asserts it once more so a
     * timeout fails the test.
     */
    private void until(BooleanSupplier condition) {
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) {
            device.settle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The list of the activity tab's page (0 ongoing, 1 finished). */
    private RecyclerView list(int page) {
        ViewPager pager = (ViewPager) device.find("fmactivity_viewPager");
        // The page's fragment view holds an XRecyclerContentLayout, whose inner RecyclerView is
        // the list that is returned.
        View v = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        return ((XRecyclerContentLayout) v.findViewById(R.id.course_list_recycler)).getRecyclerView();
    }

    /**
     * Reads only laid-out children and skips those without a title view; an empty list gives "".
     */
    private static String titles(RecyclerView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.item_activity_title1);
            if (t != null) {
                sb.append(t.getText()).append('|');
            }
        }
        return sb.toString();
    }

    /** The follow-up row of the detail screen that shows this text. */
    private View row(String content) {
        // Searches only the rows currently laid out and fails the test with AssertionError when
        // none shows that text.
        RecyclerView rows = (RecyclerView) device.find("activity_detail_recycler");
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView t = rows.getChildAt(i).findViewById(R.id.item_activity_comment_content_tv);
            if (t != null && t.getText().toString().equals(content)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + content);
    }

    /**
     * Reads by adapter position, so the row at that position has to be bound at the time of the
     * call.
     */
    private static String text(RecyclerView rows, int position) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.item_activity_comment_content_tv)).getText().toString();
    }

    private String hint() {
        assertEquals(ImageBrowseSingleActivity.class, current());
        return ((TextView) device.find("imageBrowsesingleHint")).getText().toString();
    }

    /** The waiting dialog of the follow-up screen, if it still shows. */
    private static Dialog waiting() {
        // A dialog counts as the waiting dialog when it is showing and any text in its view tree
        // contains "加载中...".
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains("加载中...")) {
                return d;
            }
        }
        return null;
    }

    /**
     * Depth-first: a TextView gives its text, a ViewGroup the texts of its children each followed
     * by a newline, and any other view "".
     */
    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i))).append('\n');
            }
        }
        return sb.toString();
    }

    // ---- the stand-in server, as another device or a check of what it holds ----

    private JsonArray follows(int activityId, String token) throws IOException {
        // One request for page 1 with up to 100 per page; the result is the data.follows array of
        // the reply.
        JsonObject r = new JsonParser().parse(http("activities/follows?activityId=" + activityId + "&page=1&per_page=100", token)).getAsJsonObject();
        return r.getAsJsonObject("data").getAsJsonArray("follows");
    }

    private static String http(String pathAndQuery, String token) throws IOException {
        // Every call is a POST carrying the token in the accessToken header; login calls pass an
        // empty token.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + stub.port() + "/WebService/" + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("accessToken", token);
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The "\\A" delimiter makes next() return the whole body as one token; an empty body
            // makes Scanner throw NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }
}
