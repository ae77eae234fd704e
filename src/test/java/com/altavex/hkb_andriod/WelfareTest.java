package com.altavex.hkb_andriod;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altavex.hkb_andriod.activity.ImageBrowseActivity;
import com.altavex.hkb_andriod.activity.ImageBrowseParamsActivity;
import com.altavex.hkb_andriod.activity.ImageBrowseSingleActivity;
import com.altavex.hkb_andriod.activity.MainActivity;
import com.altavex.hkb_andriod.activity.home.WelfareClaimActivity;
import com.altavex.hkb_andriod.activity.home.WelfareDetailActivity;
import com.altavex.hkb_andriod.activity.home.WelfareFeedbackActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.util.MD5Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import javax.imageio.ImageIO;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import host.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Welfare: by type, detail, claim, feedback with pictures; and the picture browsers. A tall screen shows whole details. */
@Config(qualifiers = "w360dp-h1600dp")
public class WelfareTest extends Jobs {
    static final String WANG = "110101198501010022", LI = "110101199001010011";

    // ---- steps (shared with OrganizeRankTest) ----

    /** Logs in on the login screen and waits for the main screen. */
    static void enter(Jobs jobs, String account) {
        jobs.logIn(account);
        for (int i = 0; i < 50 && jobs.current() != MainActivity.class; i++) jobs.device.settle();
        assertEquals(MainActivity.class, jobs.current());
    }

    /** Selects tab i and returns its page. */
    static View page(Device d, int i) {
        d.tap("commen_tabLayout", i);
        ViewPager pager = (ViewPager) d.find("commen_viewPager");
        return ((XFragmentAdapter) pager.getAdapter()).getItem(i).getView();
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v.getVisibility() == View.VISIBLE && v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** In a feedback screen: the add cell, the gallery, and two pictures chosen in the gallery. */
    static void pickTwoPictures(Device d) throws Exception {
        d.tap("feedback_image_recyclerview", 0);
        d.tap("md_contentRecyclerView", 1);
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File a = new File(dir, "a.png"), b = new File(dir, "b.png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", a);
        ImageIO.write(new BufferedImage(30, 40, BufferedImage.TYPE_INT_RGB), "png", b);
        d.pick(a, b);
        RecyclerView shown = (RecyclerView) d.find("feedback_image_recyclerview");
        for (int i = 0; i < 50 && shown.getAdapter().getItemCount() < 3; i++) d.settle(); // compressed on a worker thread
    }

    /** The picture grid of comment row r on a detail screen. */
    static View commentPictures(Device d, int r) {
        return d.row("orgnize_detail_recycler", r).findViewById(R.id.item_orgnize_comment_recyclerview);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Another device logs in to the account at the stand-in server. */
    static void logInElsewhere(String account) throws Exception {
        URL url = new URL("http://127.0.0.1:" + stub.port() + "/WebService/user/login?account=" + account
                + "&password=" + MD5Utils.getMD5("hkb123456"));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        try (InputStream in = c.getInputStream()) {
            new Scanner(in).useDelimiter("\\A").next();
        }
    }

    private void openWelfare(String account, int row) {
        enter(this, account);
        device.tap("item_home_image3");
        device.tap("course_list_recycler", row);
        assertEquals(WelfareDetailActivity.class, current());
    }

    // ---- jobs ----

    @Test
    public void browseWelfaresByType() {
        enter(this, WANG);
        device.tap("item_home_image3");
        String claiming = texts(page(device, 0));
        assertTrue(claiming, claiming.contains("为孤寡老人送冬衣") && claiming.contains("目标红币：100") && claiming.contains("已认领：1人"));
        assertTrue(claiming.contains("慰问困难党员") && claiming.contains("目标红币：50"));
        String done = texts(page(device, 2));
        assertTrue(done, done.contains("为留守儿童添置图书") && !done.contains("慰问困难党员"));
    }

    @Test
    public void seeWelfareDetail() {
        openWelfare(WANG, 0);
        String s = screen();
        for (String t : new String[]{"为孤寡老人送冬衣", "认领中", "红币：20/100", "陈老师", "地址：幸福小区3栋", "联系方式：13900000001",
                "详情：社区孤寡老人需要冬衣。", "1人", "红客王...", "红币：20", "李明", "冬衣已送到老人家中。"}) {
            assertTrue(t + " in " + s, s.contains(t));
        }
        assertEquals(View.VISIBLE, device.find("item_welfareinfo_img").getVisibility());
        assertEquals(2, ((ViewGroup) commentPictures(device, 2)).getChildCount());
    }

    @Test
    public void claimWelfare() {
        openWelfare(LI, 1);
        device.tap("orgnize_detail_btn");
        assertEquals(WelfareClaimActivity.class, current());
        assertTrue(screen().contains("我的红币：5枚"));
        device.type("claim_redcoin", "5");
        device.tap("claim_btn");
        assertEquals("认领成功", toast());
        String s = screen();
        assertTrue(s, current() == WelfareDetailActivity.class && s.contains("红币：5/50") && s.contains("1人") && s.contains("李明"));
        device.tap("orgnize_detail_btn");
        assertTrue(screen().contains("我的红币：0枚"));
    }

    @Test
    public void postWelfareFeedbackWithPictures() throws Exception {
        openWelfare(WANG, 1);
        device.tap("item_orgnizefeedback_btn");
        assertEquals(WelfareFeedbackActivity.class, current());
        pickTwoPictures(device);
        device.type("feedback_edit_text", "慰问品已送达");
        device.tap("action_submit");
        assertEquals("反馈提交成功", toast());
        assertEquals(WelfareDetailActivity.class, current());
        assertTrue(screen().contains("慰问品已送达"));
        assertEquals(2, ((ViewGroup) commentPictures(device, 2)).getChildCount());
    }

    @Test
    public void browsePicturesFullScreen() throws Exception {
        openWelfare(WANG, 0);
        device.tap("item_welfareinfo_img");
        assertEquals(ImageBrowseSingleActivity.class, current());
        assertEquals("1/1", ((TextView) device.find("imageBrowsesingleHint")).getText().toString());
        device.back();
        device.tap("orgnize_detail_recycler", 2, "item_orgnize_comment_recyclerview", 1);
        assertEquals(ImageBrowseActivity.class, current());
        assertEquals("2/2", ((TextView) device.find("imageBrowseHint")).getText().toString());
        device.swipe("imageBrowseViewpager", -0.6f);
        assertEquals("1/2", ((TextView) device.find("imageBrowseHint")).getText().toString());
        device.back();
        device.tap("item_orgnizefeedback_btn");
        pickTwoPictures(device);
        device.tap("feedback_image_recyclerview", 1);
        assertEquals(ImageBrowseParamsActivity.class, current());
        assertEquals("2/2", ((TextView) device.find("imageBrowseHint")).getText().toString());
        device.swipe("imageBrowseViewpager", -0.6f);
        assertEquals("1/2", ((TextView) device.find("imageBrowseHint")).getText().toString());
        // Posted, the new comment takes the row of the earlier one, and that row opens the new pictures.
        device.back();
        device.type("feedback_edit_text", "新衣服很暖和");
        device.tap("action_submit");
        assertEquals("反馈提交成功", toast());
        device.tap("orgnize_detail_recycler", 2, "item_orgnize_comment_recyclerview", 0);
        String opened = device.current().getIntent().getStringArrayListExtra("images").toString();
        assertFalse(opened, opened.contains("wish"));
    }

    // ---- rules and error paths ----

    @Test
    public void claimChecksAndRefusals() {
        openWelfare(WANG, 0);
        device.tap("orgnize_detail_btn");
        device.tap("claim_btn");
        assertEquals("请填写红币数量", toast());
        device.type("claim_redcoin", "500");
        device.tap("claim_btn");
        assertEquals("红币不足", toast());
        device.type("claim_redcoin", "90");
        device.tap("claim_btn");
        assertEquals("超过目标红币", toast());
        device.tap("claim_type_goods");
        device.tap("claim_btn");
        assertEquals("您已认领", toast());
        assertEquals(WelfareClaimActivity.class, current());
        device.back();
        assertTrue(screen().contains("红币：20/100"));
    }

    @Test
    public void feedbackNeedsText() throws Exception {
        openWelfare(WANG, 0);
        device.tap("item_orgnizefeedback_btn");
        device.tap("action_submit");
        assertEquals("反馈内容不能为空", toast());
        ShadowToast.reset();
        pickTwoPictures(device);
        device.tap("action_submit");
        assertEquals("反馈内容不能为空", toast());
        assertEquals(WelfareFeedbackActivity.class, current());
    }

    @Test
    public void emptyTypeAndSignedInElsewhere() throws Exception {
        enter(this, WANG);
        device.tap("item_home_image3");
        assertTrue(texts(page(device, 1)).contains("暂无数据"));
        logInElsewhere(WANG);
        page(device, 0);
        device.tap("course_list_recycler", 0);
        assertTrue(screen().contains("您的账号在别的设备登录"));
        device.tap("id_ok");
        assertEquals(LoginActivity.class, current());
        assertFalse(screen().contains("-- dialog"));
    }
}
