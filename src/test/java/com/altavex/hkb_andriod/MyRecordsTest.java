/*
 * Walks the My tab's settings, record lists and certification screens against the local server,
 * with helpers taken from MyTabTest for registering, opening the tab, calling the server with a
 * token, tapping until a text shows and checking screen text, and from WelfareTest for choosing
 * pictures. The static stub server lives for the whole class and several tests log in with the
 * same account, so what one test writes on the server, such as a claim or a sign-up, stays for
 * later tests. In see, a text in brackets names the view whose text follows it.
 */
package com.altavex.hkb_andriod;


import com.altavex.hkb_andriod.activity.MainActivity;
import com.altavex.hkb_andriod.activity.home.OrginzeFeedbackActivity;
import com.altavex.hkb_andriod.activity.home.WelfareDetailActivity;

import org.junit.Test;

import static com.altavex.hkb_andriod.MyTabTest.call;
import static com.altavex.hkb_andriod.MyTabTest.openMyTab;
import static com.altavex.hkb_andriod.MyTabTest.register;
import static com.altavex.hkb_andriod.MyTabTest.see;
import static com.altavex.hkb_andriod.MyTabTest.tapFor;
import static com.altavex.hkb_andriod.MyTabTest.token;
import static com.altavex.hkb_andriod.WelfareTest.pickTwoPictures;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The user's own records (study, welfare claims, organisation life), the password, and the checks of district certification. */
public class MyRecordsTest extends Jobs {

    // ---- 6. password ----

    @Test
    public void changePasswordThenLogInWithIt() throws Exception {
        // A newly registered account carries the password change, apart from the accounts other
        // tests log in with.
        register("13900000077", "", "");
        openMyTab(this, "13900000077");
        // Row 3 of the My list opens the settings screen holding setup_mima and setup_tuichu.
        device.tap("my_recycler_view", 3);
        device.tap("setup_mima");
        device.type("edit_oldpwd", "hkb123456");
        device.type("edit_newpwd", "new123456");
        tapFor(device, "btn_alterpwd", "密码修改成功");
        see(device, "退出登录");
        device.tap("setup_tuichu");
        // Confirms the logout dialog, which leads to the login fields typed into next.
        device.tap("android:button1");
        device.type("edit_logIdnum", "13900000077");
        device.type("edit_logpwd", "hkb123456");
        device.tap("btn_log");
        // The old password must now be refused.
        see(device, "[snackbar_text] 密码错误");
        device.type("edit_logpwd", "new123456");
        device.tap("btn_log");
        see(device, "main_my_txt");
        assertEquals(MainActivity.class, current());
        // requestsLogged joins the XApi log lines; none may contain "assword=", so neither a
        // password nor a Password parameter reaches the log.
        assertFalse(requestsLogged(), requestsLogged().contains("assword="));
    }

    @Test
    public void changePasswordChecks() {
        openMyTab(this, "13800000000");
        device.tap("my_recycler_view", 3);
        device.tap("setup_mima");
        tapFor(device, "btn_alterpwd", "请输入原密码");
        // The checks come in order: empty old password, empty new one, a new one under 6
        // characters, and only then an old password that is one character short of the real one.
        device.type("edit_oldpwd", "hkb12345");
        tapFor(device, "btn_alterpwd", "请输入新密码");
        device.type("edit_newpwd", "12345");
        tapFor(device, "btn_alterpwd", "新密码长度为6-16位");
        device.type("edit_newpwd", "new123456");
        tapFor(device, "btn_alterpwd", "原密码错误");
    }

    // ---- 7. study records, welfare claims, organisation life ----

    @Test
    public void studyRecordsWithTheCoinsLeft() throws Exception {
        logIn("110101198501010022");
        see(device, "main_my_txt");
        // Saving study time for repository 1 adds the record listed below and its +2 coins.
        call("course/repositorys/time/save?repositoryId=1", token(this));
        device.tap("main_my");
        see(device, "[redCoin] 122枚");
        device.tap("my_recycler_view", 0);
        see(device, "我的学习", "[my_coin] 我的剩余红币122枚", "[mystudy_module] 知识库：中国共产党章程总纲",
                "[mystudy_module] 党章学习", "[mystudy_time] 2024-03-05 10:00", "[mystudy_earcoin] +2");
        // Up to 15 waits for the list to stop showing its loading text, after which that text must
        // be gone.
        for (int i = 0; i < 15 && device.screen().contains("加载中"); i++) device.waitFor(1);
        assertFalse(device.screen(), device.screen().contains("加载中"));
    }

    @Test
    public void noStudyRecordsShowsTheEmptyView() {
        openMyTab(this, "13800000000");
        device.tap("my_recycler_view", 0);
        // This account has neither study records nor coins.
        see(device, "我的剩余红币0枚", "暂无数据");
    }

    @Test
    public void welfareClaimsOpenTheirDetail() throws Exception {
        openMyTab(this, "110101199001010011");
        // Claims welfare 2 with 5 coins, so the list shows 已筹：5 for it.
        call("welfares/info/comment/claim?welfaresId=2&type=0&redCoin=5", token(this));
        device.tap("my_recycler_view", 1);
        see(device, "我的公益", "[item_mywelfare_title] 慰问困难党员", "[item_mywelfare_coin] 已筹：5",
                "[item_mywelfare_goal] 目标红币：50", "[item_mywelfare_title] 为留守儿童添置图书");
        device.tap("comen_xrecyclerview", 0);
        assertEquals(WelfareDetailActivity.class, current());
        see(device, "[item_welfareinfo_title] 慰问困难党员");
    }

    @Test
    public void organisationLifeSignUpCheckInAndFeedback() throws Exception {
        openMyTab(this, "110101198001010033");
        device.tap("my_recycler_view", 2);
        see(device, "我的组织生活", "主题党日：重温入党誓词", "社区环境整治志愿服务", "五月专题党课");
        device.tap("comen_xrecyclerview", 0);
        // Signing up turns 1/30 into 2/30 and adds 张伟 to the names signed up.
        see(device, "活动详情", "[item_orgnizeinfonum_txt] 1/30", "[orgnize_detail_btn] 我要报名");
        tapFor(device, "orgnize_detail_btn", "报名成功");
        see(device, "[item_orgnizeinfonum_txt] 2/30", "[item_orgnize_claiminfo] 2人", "[item_orgnizedetail_sign_name] 张伟");
        device.back();
        device.tap("comen_xrecyclerview", 1);
        see(device, "[item_orgnizetitle_txt] 社区环境整治志愿服务", "[item_orgnizeinfoleader_txt] 李主任",
                "[item_orgnizeinfonum_txt] 2/20", "[item_orgnizedetail_sign_name] 红客王芳", "[orgnize_detail_btn] 签到");
        device.row("orgnize_detail_recycler", 2);
        see(device, "大家干劲十足！");
        // Check-in needs a location; organisationLifeAnswers leaves it unset and gets the location
        // prompt instead.
        device.locate(29.56, 106.55);
        tapFor(device, "orgnize_detail_btn", "签到成功");
        // Taps the feedback button inside row 1 of the detail list.
        device.tap("orgnize_detail_recycler", 1, "item_orgnizefeedback_btn", -1);
        assertEquals(OrginzeFeedbackActivity.class, current());
        // Posted, the new comment takes the row of the earlier one, and that row opens the new pictures.
        pickTwoPictures(device);
        device.type("feedback_edit_text", "垃圾已清运");
        tapFor(device, "action_submit", "反馈提交成功");
        device.row("orgnize_detail_recycler", 2);
        see(device, "垃圾已清运");
        // Tapping picture 0 of the nested list in row 2 opens the browser on 1 of 2.
        device.tap("orgnize_detail_recycler", 2, "item_orgnize_comment_recyclerview", 0);
        see(device, "[imageBrowseHint] 1/2");
    }

    @Test
    public void organisationLifeAnswers() {
        openMyTab(this, "110101198501010022");
        device.tap("my_recycler_view", 2);
        see(device, "主题党日：重温入党誓词");
        device.tap("comen_xrecyclerview", 0);
        see(device, "[orgnize_detail_btn] 我要报名");
        // This account is already signed up, so the button answers with that instead of signing up
        // again.
        tapFor(device, "orgnize_detail_btn", "您已报名");
        device.back();
        device.tap("comen_xrecyclerview", 1);
        see(device, "[orgnize_detail_btn] 签到");
        tapFor(device, "orgnize_detail_btn", "无法获取当前位置，请打开定位");
        device.back();
        device.tap("comen_xrecyclerview", 2);
        see(device, "[item_orgnizetitle_txt] 五月专题党课", "[item_orgnizeinfocategory_txt] 党课");
        // The screen text carries view ids, so a missing id means this past event shows no action
        // button.
        assertFalse(device.screen().contains("orgnize_detail_btn"));
    }

    // ---- 5. certification checks (a district member not yet certified) ----

    @Test
    public void districtCertificationChecks() {
        openMyTab(this, "110101198001010033");
        device.tap("avatarImage");
        // Row 4 of the profile list opens the real-name form.
        device.tap("info_recycler_view", 4);
        tapFor(device, "btn_realauthenoffer", "请填写身份证号");
        device.type("edit_realauthenidnum", "110101198001010033");
        tapFor(device, "btn_realauthenoffer", "请输入姓名");
        device.type("edit_realauthenname", "Zhang");
        tapFor(device, "btn_realauthenoffer", "请输入正确的中文姓名");
        device.type("edit_realauthenname", "张三");
        // The ID number and name are now well formed but do not match the server's member record;
        // only 张伟 passes on to the phone step.
        tapFor(device, "btn_realauthenoffer", "未找到该党员信息，请核对或联系街道党工委");
        device.type("edit_realauthenname", "张伟");
        device.tap("btn_realauthenoffer");
        see(device, "edit_authenphone");
        tapFor(device, "btn_authenoffer", "手机号不能为空");
        device.type("edit_authenphone", "12345");
        tapFor(device, "btn_authenoffer", "手机号格式不正确，请重新填写");
        device.type("edit_authenphone", "13900000033");
        tapFor(device, "btn_authenoffer", "验证码不能为空");
        // A code of 000000 must be rejected.
        device.type("edit_authencode", "000000");
        tapFor(device, "btn_authenoffer", "验证码错误");
    }
}
