/*
 * Robolectric tests, run on a tall screen so more rows are laid out, of the organisation screens
 * reached from the home tiles and of the study ranking. Setup comes from WelfareTest helpers.
 * enter logs in and opens home, page switches a tab and returns its page view, and texts flattens
 * that view's text with newlines. pickTwoPictures and commentPictures handle feedback images. For
 * the ranking, study is recorded first by logging in over HTTP and saving reading time, and only
 * then is the app opened, so the lists load the new totals.
 */
package com.altavex.hkb_andriod;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altavex.hkb_andriod.activity.ImageBrowseActivity;
import com.altavex.hkb_andriod.activity.home.OrginzeFeedbackActivity;
import com.altavex.hkb_andriod.activity.home.OrgnizeDetailActivity;
import com.altavex.hkb_andriod.util.MD5Utils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;
import java.util.Scanner;

import static com.altavex.hkb_andriod.WelfareTest.LI;
import static com.altavex.hkb_andriod.WelfareTest.WANG;
import static com.altavex.hkb_andriod.WelfareTest.commentPictures;
import static com.altavex.hkb_andriod.WelfareTest.enter;
import static com.altavex.hkb_andriod.WelfareTest.page;
import static com.altavex.hkb_andriod.WelfareTest.pickTwoPictures;
import static com.altavex.hkb_andriod.WelfareTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Organizations by state, detail with sign-up and check-in, feedback with pictures; the ranking. */
@Config(qualifiers = "w360dp-h1600dp")
public class OrganizeRankTest extends Jobs {
    private static final String ZHANG = "110101198001010033";

    /**
     * Opens the organisation tile, switches to state tab 0, 1 or 2, and opens the tab's first
     * item. It asserts that the detail screen came up.
     */
    private void openOrganization(String account, int state) {
        enter(this, account);
        device.tap("item_home_image4");
        page(device, state);
        device.tap("course_list_recycler", 0);
        assertEquals(OrgnizeDetailActivity.class, current());
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Study done this month at the stand-in server: the account reads these documents to the end. */
    private static void studied(String account, int... documents) throws Exception {
        // The token is cut out of the login JSON by a regex. If the body had no hex token field,
        // replaceAll would leave the whole body, and that would be sent as the header.
        String token = post("user/login?account=" + account + "&password=" + MD5Utils.getMD5("hkb123456"), null)
                .replaceAll(".*\"token\":\"([0-9a-f]+)\".*", "$1");
        // Each document id gets one save call with isSubmitComment=1, which the method's contract
        // counts as read to the end.
        for (int d : documents) post("course/repositorys/time/save?isSubmitComment=1&repositoryId=" + d, token);
    }

    private static String post(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + stub.port() + "/WebService/" + path).openConnection();
        c.setRequestMethod("POST");
        if (token != null) c.setRequestProperty("accessToken", token);
        try (InputStream in = c.getInputStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    // ---- jobs ----

    @Test
    public void browseOrganizationsByState() {
        enter(this, WANG);
        device.tap("item_home_image4");
        String[] titles = {"主题党日：重温入党誓词", "社区环境整治志愿服务", "党史知识讲座"};
        // Each state tab must show its own title and neither of the other two. The tab's text is
        // the failure message.
        for (int state = 0; state < 3; state++) {
            String s = texts(page(device, state));
            for (int other = 0; other < 3; other++) assertEquals(s, other == state, s.contains(titles[other]));
        }
    }

    @Test
    public void seeOrganizationSignUpAndCheckIn() {
        openOrganization(ZHANG, 0);
        String s = screen();
        for (String t : new String[]{"主题党日：重温入党誓词", "全体党员重温入党誓词。", "王书记", "13900000003", "党群服务中心",
                "2024-05-01 09:00", "1/30", "1人", "红客王芳", "我要报名"}) {
            assertTrue(t + " in " + s, s.contains(t));
        }
        // Tapping the first title image opens the image browser at 1/1, since the item has a
        // single picture.
        device.tap("item_orgnizetitle_img", 0);
        assertEquals(ImageBrowseActivity.class, current());
        assertEquals("1/1", ((TextView) device.find("imageBrowseHint")).getText().toString());
        device.back();
        // Signing up raises the count from 1/30 to 2/30 and adds this user to the sign-up list.
        device.tap("orgnize_detail_btn");
        assertEquals("报名成功", toast());
        s = screen();
        assertTrue(s, s.contains("2/30") && s.contains("2人") && s.contains("张伟"));
        device.back();
        page(device, 1);
        device.tap("course_list_recycler", 0);
        s = screen();
        assertTrue(s, s.contains("社区环境整治志愿服务") && s.contains("大家干劲十足！") && s.contains("签到"));
        // Detail row 2 is the first comment, and it holds one picture.
        assertEquals(1, ((ViewGroup) commentPictures(device, 2)).getChildCount());
        device.locate(39.9, 116.4);
        device.tap("orgnize_detail_btn");
        assertEquals("签到成功", toast());
    }

    @Test
    public void postOrganizationFeedbackWithPictures() throws Exception {
        openOrganization(WANG, 0);
        device.tap("item_orgnizefeedback_btn");
        assertEquals(OrginzeFeedbackActivity.class, current());
        pickTwoPictures(device);
        device.type("feedback_edit_text", "誓词铿锵有力");
        device.tap("action_submit");
        assertEquals("反馈提交成功", toast());
        assertEquals(OrgnizeDetailActivity.class, current());
        assertTrue(screen().contains("誓词铿锵有力"));
        // The new feedback takes row 2 with both picked pictures.
        assertEquals(2, ((ViewGroup) commentPictures(device, 2)).getChildCount());
        device.tap("orgnize_detail_recycler", 2, "item_orgnize_comment_recyclerview", 0);
        assertEquals("1/2", ((TextView) device.find("imageBrowseHint")).getText().toString());
        device.back();
        // The next feedback, without pictures, carries none of the earlier ones.
        device.tap("item_orgnizefeedback_btn");
        device.type("feedback_edit_text", "会后合影");
        device.tap("action_submit");
        assertEquals("反馈提交成功", toast());
        assertTrue(screen().contains("会后合影"));
        // The picture-less feedback now takes row 2, and the earlier one moves down to row 3 with
        // its two pictures intact.
        assertEquals(0, ((ViewGroup) commentPictures(device, 2)).getChildCount());
        assertEquals(2, ((ViewGroup) commentPictures(device, 3)).getChildCount());
        // A comment row bound again to another comment, as scrolling does, opens that one's pictures.
        rebind("orgnize_detail_recycler", 2, 3);
        device.tap("orgnize_detail_recycler", 2, "item_orgnize_comment_recyclerview", 1);
        // Picture 1 of the rebound row opens as 2/2, so the click uses the pictures of the comment
        // bound last, not of the first one.
        assertEquals("2/2", ((TextView) device.find("imageBrowseHint")).getText().toString());
        device.back();
        // Nor does one after pictures were picked on a feedback screen that was left.
        device.tap("item_orgnizefeedback_btn");
        // Pictures picked here are dropped by leaving with back; the next feedback must not pick
        // them up.
        pickTwoPictures(device);
        device.back();
        device.tap("item_orgnizefeedback_btn");
        device.type("feedback_edit_text", "散会");
        device.tap("action_submit");
        assertEquals("反馈提交成功", toast());
        assertTrue(screen().contains("散会"));
        assertEquals(0, ((ViewGroup) commentPictures(device, 2)).getChildCount());
    }

    @Test
    public void seeRankingByPeriod() throws Exception {
        // Study totals are saved before the app opens: one document for LI, two for WANG.
        studied(LI, 2);
        studied(WANG, 1, 3);
        enter(this, WANG);
        device.tap("item_home_image5");
        String all = texts(page(device, 0));
        // On the all-time page each name is followed by its total. The line "1, 我, 125" is the
        // logged-in user's own place at the bottom.
        assertTrue(all, all.contains("李明\n6\n") && all.contains("红客王芳\n125\n") && all.contains("1\n我\n125\n"));
        View month = page(device, 1);
        String s = texts(month);
        // Calendar.MONTH is zero-based, so 1 is added. For example, May is 4, and the page must
        // start with "5月".
        String thisMonth = (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月";
        assertTrue(s, s.startsWith(thisMonth) && s.contains("红客王芳\n5\n") && s.contains("李明\n1\n") && s.contains("1\n我\n5\n"));
        View year = page(device, 2);
        String thisYear = "" + Calendar.getInstance().get(Calendar.YEAR);
        assertTrue(texts(year).startsWith(thisYear));
        device.tap("rank_select");
        device.waitFor(1);
        // Rows of the year picker are indexed by year minus 2017, so picking a year taps row year
        // − 2017.
        device.tap("rank_xrecycler", 2024 - 2017);
        s = texts(year.findViewById(R.id.rank_rectckercontent));
        assertTrue(s, s.contains("李明\n5\n") && s.contains("红客王芳\n2\n"));
        device.tap("rank_xrecycler", Integer.parseInt(thisYear) - 2017);
        s = texts(year.findViewById(R.id.rank_rectckercontent));
        assertTrue(s, s.contains("李明\n1\n") && s.contains("红客王芳\n5\n"));
        // Splitting on the name with limit -1 gives one more piece than there are matches. Exactly
        // one match shows that switching years did not append rows to the old list.
        assertEquals(s, 1, s.split("李明", -1).length - 1);
        // Tapping the chosen row's select button confirms the year. The page title then starts
        // with it and holds only that year's totals.
        device.tap("rank_xrecycler", 2024 - 2017, "item_select_button", -1);
        device.waitFor(1);
        s = texts(year);
        assertTrue(s, s.startsWith("2024") && s.contains("李明\n5\n") && !s.contains("李明\n1\n"));
    }

    // ---- rules and error paths ----

    @Test
    public void signUpAndCheckInRefusals() {
        openOrganization(WANG, 0);
        // WANG is already signed up for the first item of state 0, so the button refuses.
        device.tap("orgnize_detail_btn");
        assertEquals("您已报名", toast());
        device.back();
        page(device, 1);
        device.tap("course_list_recycler", 0);
        device.tap("orgnize_detail_btn");
        // Without a location, check-in is refused. Once a location is set it succeeds, and a
        // second tap is refused as already done.
        assertEquals("无法获取当前位置，请打开定位", toast());
        device.locate(39.9, 116.4);
        device.tap("orgnize_detail_btn");
        assertEquals("签到成功", toast());
        device.tap("orgnize_detail_btn");
        assertEquals("您已签到", toast());
    }

    @Test
    public void organizationFeedbackNeedsText() throws Exception {
        openOrganization(WANG, 0);
        device.tap("item_orgnizefeedback_btn");
        // Two different messages guard empty text: one with no pictures, another once pictures are
        // picked. The screen stays on feedback for both.
        device.tap("action_submit");
        assertEquals("请填写反馈内容", toast());
        pickTwoPictures(device);
        device.tap("action_submit");
        assertEquals("反馈内容不能为空", toast());
        assertEquals(OrginzeFeedbackActivity.class, current());
        device.type("feedback_edit_text", "补充照片");
        device.tap("action_submit");
        assertEquals("反馈提交成功", toast());
    }

    @Test
    public void rankingOfAPeriodWithoutStudy() {
        enter(this, WANG);
        device.tap("item_home_image5");
        View year = page(device, 2);
        device.tap("rank_select");
        device.waitFor(1);
        // Row 0 is the earliest year, which has no study on record, so the list shows the empty
        // message and no names.
        device.tap("rank_xrecycler", 0);
        String s = texts(year);
        assertTrue(s, s.contains("暂无数据") && !s.contains("李明"));
    }

    @Test
    public void myPlaceShowsAgainAfterAPeriodWithoutOne() throws Exception {
        // ZHANG studies only this year, so the earlier year shows "no place" and the current year
        // must bring back the own-rank row.
        studied(ZHANG, 1);
        enter(this, ZHANG);
        device.tap("item_home_image5");
        View year = page(device, 2);
        device.tap("rank_select");
        device.waitFor(1);
        device.tap("rank_xrecycler", 2024 - 2017);
        assertTrue(texts(year).contains("暂无排名"));
        device.tap("rank_xrecycler", Calendar.getInstance().get(Calendar.YEAR) - 2017);
        // The own-rank row, hidden for the empty year, must be visible again after switching back.
        assertEquals(View.VISIBLE, year.findViewById(R.id.rank_list_order).getVisibility());
    }
}
