/*
 * Walks the app's course library and course-video tabs through device taps, comparing screen()
 * text, toasts and popups with the expected content. api() talks to the local server as the
 * logged-in user, to log in elsewhere or to read study records, comments and the coin balance that
 * actions in the app should change. openCourses() and openVideos() log in and open the course
 * screen. Views that a plain screen() read may not reach are read through page(), laid() and
 * popupTexts(). Rewards are checked by reading coins() before and after the timed reading or
 * viewing.
 */
package com.altavex.hkb_andriod;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.altavex.hkb_andriod.activity.MainActivity;
import com.altavex.hkb_andriod.activity.home.AliVideoListActivity;
import com.altavex.hkb_andriod.activity.home.CourseActivity;
import com.altavex.hkb_andriod.activity.home.CourseAlivideoActivity;
import com.altavex.hkb_andriod.activity.home.CourseCommentActivity;
import com.altavex.hkb_andriod.activity.home.RepositoryListActivity;
import com.altavex.hkb_andriod.activity.home.RepositoryReadActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.util.MD5Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 11: the course library, its documents and comments, and the course videos. */
public class CourseTest extends Jobs {
    /**
     * PARTY is expected to earn study records and coins; CERTIFIED is expected to earn none from a
     * video.
     */
    static final String PARTY = "110101198501010022", CERTIFIED = "110101199001010011";

    // ---- jobs ----

    @Test
    public void browseTheLibraryItsMoreAndTheDropDown() {
        openCourses(PARTY);
        String s = screen();
        // The library shows each category with its documents and view counts.
        assertTrue(s, s.contains("党章党规") && s.contains("中国共产党章程总纲") && s.contains("10人浏览") && s.contains("党的干部")
                && s.contains("理论学习") && s.contains("新时代党的建设总要求"));
        // A category's sixth document is absent from the library page and appears only in its full
        // list.
        assertFalse("only the first five of a category", s.contains("党徽党旗"));
        device.tap("item_repositoryassort_more");
        assertEquals(RepositoryListActivity.class, current());
        await(() -> screen().contains("党徽党旗"));
        // The full list's screen text starts with the category name and then its first document.
        assertTrue(screen().startsWith("== RepositoryListActivity\n党章党规\n[item_repositoryassortdetail_content] 中国共产党章程总纲\n"));
        device.back();
        device.tap("action_more");
        // The drop-down lists both categories, each as two texts.
        assertEquals("党|党章党规|理|理论学习|", popupTexts());
        // Item 1 of the drop-down grid opens the second category's full list.
        device.tap("iten_course_grid", 1);
        await(() -> screen().contains("新时代党的建设总要求"));
        assertTrue(screen().startsWith("== RepositoryListActivity\n理论学习\n"));
    }

    @Test
    public void readADocumentEarnItsStudyTimeAndDeleteOwnComment() {
        openCourses(PARTY);
        int coins = coins();
        // Position 0 of the first category is the document read below.
        device.tap("item_repositoryassort_xrecycler", 0);
        assertEquals(RepositoryReadActivity.class, current());
        await(() -> screen().contains("认真学习党章，收获很大。"));
        String s = screen();
        assertTrue(s, s.contains("中国共产党章程总纲") && s.contains("[item_course_comment_name_tv] 李明") && s.contains("先学一遍，再写体会。"));
        // Splitting on the delete button's id and subtracting one counts the buttons shown;
        // exactly one is expected.
        assertEquals("only the own comment can be deleted", 1, s.split("\\[item_course_comment_btn]").length - 1);
        // The subtitle counts down the reading time: after 1 second it shows 29秒, and 29 more
        // seconds complete the 30 needed for the reward.
        device.waitFor(1);
        assertEquals("29秒", subtitle());
        device.waitFor(29);
        awaitToast("阅读达到一定时间，您已成功获取红币");
        assertTrue(api("user/myStudyRecord").contains("知识库：中国共产党章程总纲"));
        // Reading this document is expected to add 2 coins.
        assertEquals(coins + 2, coins());
        device.tap("item_course_comment_btn");
        awaitToast("删除成功");
        await(() -> !screen().contains("先学一遍，再写体会。"));
        assertTrue(screen().contains("认真学习党章，收获很大。"));
        // The deletion is confirmed on the server, not only on screen.
        assertFalse(api("course/repositorys/info/comments?repositoryId=1").contains("先学一遍"));
    }

    @Test
    public void commentOnADocument() {
        openCourses(PARTY);
        device.tap("item_repositoryassort_xrecycler", 2);
        assertTrue(screen().contains("党的组织制度"));
        device.tap("course_detail_comment_button");
        assertEquals(CourseCommentActivity.class, current());
        // Each input is under five characters: empty, three spaces, and two characters; each must
        // be refused without leaving the form.
        for (String tooShort : new String[]{"", "   ", "学习"}) {
            device.type("coursecomms_content_edit", tooShort);
            device.tap("action_submit");
            assertEquals("评论内容不得少于5个字", ShadowToast.getTextOfLatestToast());
            assertEquals(CourseCommentActivity.class, current());
        }
        // Seven characters passes the length check.
        device.type("coursecomms_content_edit", "坚持民主集中制");
        device.tap("action_submit");
        awaitToast("评论提交成功");
        // After a successful submit the app returns to the document, which must then show the new
        // comment under the member's name.
        await(() -> current() == RepositoryReadActivity.class);
        await(() -> screen().contains("[item_course_comment_content_tv] 坚持民主集中制"));
        assertTrue(screen().contains("[item_course_comment_name_tv] 红客王芳"));
        assertTrue(api("course/repositorys/info/comments?repositoryId=4").contains("坚持民主集中制"));
    }

    @Test
    public void browseCourseVideosAndTheirCategories() {
        openVideos(PARTY);
        View page = page();
        // textsIn() joins the page's texts with '|', so neighbouring texts such as title, view
        // count and coin value can be matched as one run.
        String s = textsIn(page);
        assertTrue(s, s.contains("党课视频|更多|第一课：党的历史|浏览数：3人|红币值:2|第二课：党的纪律") && s.contains("第五课：党的宗旨"));
        // Video categories also show only their first five items on the tab page.
        assertFalse("only the first five of a category", s.contains("第六课"));
        device.tap("item_repositoryassort_more");
        assertEquals(AliVideoListActivity.class, current());
        await(() -> screen().contains("第一课：党的历史"));
        assertTrue(screen().startsWith("== AliVideoListActivity\n党课视频\n"));
        // laid() gives the list a 4000-pixel height, so the sixth lesson's row is created and can
        // be read.
        String list = textsIn(laid(device.find("newslist_xrecycler")));
        assertTrue(list, list.contains("|第六课：党的理想|浏览数：0人|红币值:1|"));
        device.back();
        device.tap("action_more");
        assertEquals("党|党课视频|专|专题党课|", popupTexts());
        device.tap("iten_course_grid", 1);
        await(() -> screen().contains("专题：乡村振兴"));
        assertTrue(screen().startsWith("== AliVideoListActivity\n专题党课\n"));
    }

    @Test
    public void watchAVideoAsAPartyMember() {
        openVideos(PARTY);
        int coins = coins();
        device.tap("item_repositoryassort_xrecycler", 1);
        assertEquals(CourseAlivideoActivity.class, current());
        // Waits until the server's entry for the second lesson shows one visitor; [^}]* keeps the
        // match inside that lesson's JSON object.
        await(() -> api("course/vedio2?category=1").matches("(?s).*第二课：党的纪律\"[^}]*\"visitors\":1,.*"));
        // The menu key makes the menu now; the clock goes on.
        device.current().getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        device.current().getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        // At 29 seconds nothing is recorded; the 30th second brings the reward toast and the
        // record.
        device.waitFor(29);
        assertFalse(api("user/myStudyRecord").contains("党课视频：第二课"));
        device.waitFor(1);
        awaitToast("阅读达到一定时间，您已成功获取红币");
        assertTrue(api("user/myStudyRecord").contains("党课视频：第二课：党的纪律"));
        // This video is expected to add 3 coins.
        assertEquals(coins + 3, coins());
    }

    // ---- rules and error paths ----

    @Test
    public void aVideoCountsNothingForOthersAndNeedsThePhoneStatePermission() {
        // The second account opens a video but is expected to gain nothing.
        openVideos(CERTIFIED);
        device.tap("item_repositoryassort_xrecycler", 2);
        assertEquals(CourseAlivideoActivity.class, current());
        // Thirty-one seconds pass the 30-second mark, yet no toast is shown at all and no video
        // record is made.
        device.waitFor(31);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        assertFalse(api("user/myStudyRecord").contains("党课视频："));
        device.back();
        // With READ_PHONE_STATE denied, opening a video asks for it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        device.tap("item_repositoryassort_xrecycler", 2);
        // The request is answered by hand with the request code the activity used and a denied
        // result.
        device.current().onRequestPermissionsResult(shadowOf(device.current()).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        device.settle();
        assertEquals("未获取权限", ShadowToast.getTextOfLatestToast());
        // A denied permission leaves the app on the course screen.
        assertEquals(CourseActivity.class, current());
    }

    @Test
    public void aDocumentClosedToCommentsHasNoCommentButton() {
        openCourses(PARTY);
        // The document at position 1 is closed to comments.
        device.tap("item_repositoryassort_xrecycler", 1);
        assertTrue(screen().contains("党员的义务和权利"));
        assertFalse(screen().contains("写评论"));
    }

    @Test
    public void signedInElsewhereTheLibraryAsksToLogInAgain() {
        logIn(PARTY);
        await(() -> current() == MainActivity.class);
        // api() sends login paths as POST; logging in again is expected to invalidate the token
        // the app holds.
        api("user/login?account=" + PARTY + "&password=" + MD5Utils.getMD5("hkb123456"));
        device.tap("item_home_image1");
        // Waits until screen() reports a dialog.
        await(() -> screen().contains("-- dialog"));
        assertTrue(screen().contains("您的账号在别的设备登录"));
        device.tap("id_ok");
        assertEquals(LoginActivity.class, current());
    }

    // ---- steps ----

    private void openCourses(String account) {
        logIn(account);
        await(() -> current() == MainActivity.class);
        device.tap("item_home_image1");
        assertEquals(CourseActivity.class, current());
        await(() -> screen().contains("党章党规"));
    }

    private void openVideos(String account) {
        openCourses(account);
        // Tab 1 of the course screen is the videos.
        device.tap("activitycourse_tabLayout", 1);
        await(() -> textsIn(page()).contains("第一课"));
    }

    /** The page of the tab shown. */
    private View page() {
        // The fragment at the pager's current index in the fragment manager's list is taken to be
        // the shown tab's page.
        int i = ((ViewPager) device.find("activitycourse_viewPager")).getCurrentItem();
        return ((AppCompatActivity) device.current()).getSupportFragmentManager().getFragments().get(i).getView();
    }

    /** The list laid out tall enough for all its rows. */
    private static RecyclerView laid(View list) {
        // Accepts the list wrapper or a plain RecyclerView; measuring exactly 1000×4000 and laying
        // it out makes it create rows for the whole list.
        RecyclerView r = list instanceof XRecyclerContentLayout ? ((XRecyclerContentLayout) list).getRecyclerView() : (RecyclerView) list;
        r.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1000, 4000);
        return r;
    }

    private PopupWindow popup() {
        // Waits until the latest popup window exists and is showing.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private String popupTexts() {
        return textsIn(popup().getContentView());
    }

    private String subtitle() {
        // String.valueOf turns a missing subtitle into "null".
        return String.valueOf(((Toolbar) device.find("toolbar")).getSubtitle());
    }


    private void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private int coins() {
        String info = api("user/info");
        // The whole-string regex leaves only the digits after "redCoin":; if that field is absent
        // the text stays unchanged and parseInt throws NumberFormatException.
        return Integer.parseInt(info.replaceAll("(?s).*\"redCoin\":(\\d+).*", "$1"));
    }

    /** What the stand-in server answers the logged-in user now. */
    private String api(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + stub.port() + "/WebService/" + path).openConnection();
            // Login paths go as POST, everything else as GET.
            c.setRequestMethod(path.startsWith("user/login") ? "POST" : "GET");
            // Requests carry the token the app stored at its own login, so the server answers as
            // the logged-in user.
            c.setRequestProperty("accessToken", SharedPref.getInstance(RuntimeEnvironment.getApplication()).getString("token", ""));
            try (InputStream in = c.getInputStream(); Scanner sc = new Scanner(in, StandardCharsets.UTF_8.name())) {
                return sc.useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            // Any failure becomes an AssertionError, so callers fail the test without declaring
            // checked exceptions.
            throw new AssertionError(e);
        }
    }
}
