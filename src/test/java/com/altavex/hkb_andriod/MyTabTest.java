/*
 * End-to-end Robolectric tests of the My tab and the user's own profile. The tests drive the app
 * through the Device helper and check both the rendered screen dump (entries such as "[id] text")
 * and a local HTTP server reached at stub.port(). The static helpers at the top serve every test,
 * and MyRecordsTest uses them too: they log in and open the tab, poll the screen or the toast
 * shadow for up to fifteen one-second waits, read the session token from SharedPref, post to the
 * server as another client would, and read Glide's request model from a view.
 */
package com.altavex.hkb_andriod;

import android.graphics.Bitmap;
import android.view.View;

import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.net.Api;
import com.altavex.hkb_andriod.util.MD5Utils;
import com.bumptech.glide.request.GenericRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import host.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The My tab and the user's own account: summary, profile, avatar, phone and nickname, certification, share. */
public class MyTabTest extends Jobs {

    // ---- shared steps (MyRecordsTest uses them too) ----

    /** Logs in as a user does, and opens the My tab. */
    static void openMyTab(Jobs t, String account) {
        // Waiting for main_my_txt before the tap makes sure the main screen is up. Waiting for
        // [redCoin] afterwards means the My tab has loaded, so callers can assert on its contents
        // at once.
        t.logIn(account);
        see(t.device, "main_my_txt");
        t.device.tap("main_my");
        see(t.device, "[redCoin]");
    }

    /** Waits until the screen shows every text. */
    static void see(Device device, String... texts) {
        // Polls at most 15 times with a one-second wait between reads. s keeps the last dump so
        // that the failure message shows what the screen held.
        String s = "";
        for (int i = 0; i < 15; i++) {
            s = device.screen();
            boolean all = true;
            // all stays true only if every text is present. With no texts passed it is true at
            // once, and the method returns on the first read.
            for (String x : texts) all &= s.contains(x);
            if (all) return;
            device.waitFor(1);
        }
        fail("expected " + String.join(", ", texts) + " on\n" + s);
    }

    /** Taps and waits for the toast the app answers with. */
    static void tapFor(Device device, String id, String toast) {
        // Clearing earlier toasts first makes the count check below wait for a toast caused by
        // this tap, not one left from a previous step.
        ShadowToast.reset();
        device.tap(id);
        // Stops as soon as any toast has appeared, or after 15 waits. If none came, the assertion
        // below fails.
        for (int i = 0; i < 15 && ShadowToast.shownToastCount() == 0; i++) device.waitFor(1);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * The app keeps its session token under "token". An empty string comes back when none is
     * stored, and call then still sends that empty header, because it only skips null.
     */
    static String token(Jobs t) {
        return SharedPref.getInstance(t.device.current()).getString("token", "");
    }

    /** What another device or screen does on the stand-in server: a POST of the path with the token. */
    static String call(String path, String token) throws Exception {
        // Builds the URL from the running server's port, so the request reaches the same server
        // the tests compare the app against.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + stub.port() + "/WebService/" + path).openConnection();
        c.setRequestMethod("POST");
        if (token != null) c.setRequestProperty("accessToken", token);
        try (InputStream in = c.getInputStream()) {
            // The \\A delimiter makes next() return the whole body as one token. An empty body
            // makes next() throw NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** A visitor registered on the stand-in server (as the register screen does), with the stand-in's password. */
    static void register(String phone, String idCard, String name) throws Exception {
        // The code request must come first so that stub.code(phone) has a code to hand to the
        // register call. Only the name is URL-encoded, because phone and id card are digits.
        call("user/verificationCode?type=0&phone=" + phone, null);
        call("user/regist?phone=" + phone + "&idCard=" + idCard + "&name=" + URLEncoder.encode(name, "UTF-8")
                + "&password=" + MD5Utils.getMD5("hkb123456") + "&verificationCode=" + stub.code(phone), null);
    }

    /** The address of the picture the app asked Glide to show in the view. */
    static Object picture(View v) throws Exception {
        // Glide's request sits in the view's tag. Reading GenericRequest's private model field by
        // reflection yields the address the app loaded, which the avatar tests compare with the
        // server's copy.
        Field model = GenericRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return model.get(v.getTag());
    }

    static File jpeg(File f, int w, int h) throws Exception {
        // Fills a w by h bitmap with one opaque colour and writes it as JPEG at quality 90. This
        // gives the pick flows a real image file to compress and upload.
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        return f;
    }

    // ---- 1. summary ----

    @Test
    public void myTabShowsNameTypeAndCoins() {
        openMyTab(this, "110101198501010022");
        see(device, "[name] 红客王芳", "[userType] 党员", "[redCoin] 120枚", "我的学习", "分享");
    }

    @Test
    public void loggedInElsewhereOpensDialogThenLogin() throws Exception {
        logIn("110101198501010022");
        see(device, "main_my_txt");
        // Logging the same account in again over HTTP replaces the session this device holds. The
        // My tab's next load is therefore answered as a login elsewhere, and the dialog must
        // follow.
        call("user/login?account=110101198501010022&password=" + MD5Utils.getMD5("hkb123456"), null);
        device.tap("main_my");
        see(device, "您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
        device.tap("id_ok");
        assertEquals(LoginActivity.class, current());
    }

    // ---- 2. profile ----

    @Test
    public void profileMasksPhoneAndIdCard() {
        openMyTab(this, "110101198501010022");
        device.tap("avatarImage");
        see(device, "个人资料", "[xinxi] 138****0002", "[xinxi] 110101********0022", "[xinxi] 红客王芳", "[xinxi] *芳",
                "[geren] 区内认证", "[xinxi] 已认证");
    }

    // ---- 3. avatar ----

    @Test
    public void avatarFromCameraWithCropShowsOnProfileAndMyTab() throws Exception {
        openMyTab(this, "110101198501010022");
        // Kept to prove at the end that the upload produced a different address.
        String before = String.valueOf(picture(device.find("avatarImage")));
        device.tap("avatarImage");
        device.tap("information_avatarImage");
        see(device, "选择", "相机", "相册");
        // Row 0 of the chooser is the camera entry; the file handed to pick stands for what the
        // camera returns.
        device.tap("md_contentRecyclerView", 0);
        device.pick(jpeg(File.createTempFile("photo", ".jpg"), 1000, 600));
        String shown = "";
        // The upload is asynchronous, so this polls up to 15 seconds until the profile image's
        // model contains "/up", the path segment of an uploaded file.
        for (int i = 0; i < 15 && !shown.contains("/up"); i++) {
            device.waitFor(1);
            shown = String.valueOf(picture(device.find("information_avatarImage")));
        }
        assertTrue(shown, shown.startsWith(Api.API_USERAVATAR + "up"));
        // The server's user/info for this session must contain the exact address shown. This ties
        // the picture on screen to what was stored.
        String held = call("user/info", token(this));
        assertTrue(held, held.contains(shown));
        device.back();
        see(device, "[redCoin]");
        assertEquals(shown, String.valueOf(picture(device.find("avatarImage"))));
        assertNotEquals(before, shown);
    }

    @Test
    public void avatarFromGallery() throws Exception {
        openMyTab(this, "110101199001010011");
        device.tap("avatarImage");
        device.tap("information_avatarImage");
        // Row 1 of the same chooser is the gallery.
        device.tap("md_contentRecyclerView", 1);
        device.pick(jpeg(File.createTempFile("picked", ".jpg"), 400, 400));
        String shown = "";
        for (int i = 0; i < 15 && !shown.contains("/up"); i++) {
            device.waitFor(1);
            shown = String.valueOf(picture(device.find("information_avatarImage")));
        }
        String held = call("user/info", token(this));
        assertTrue(held, shown.contains("/up") && held.contains(shown));
    }

    // ---- 4. phone and nickname ----

    @Test
    public void changePhoneAndNickname() {
        openMyTab(this, "110101199001010011");
        // This account starts with its phone number as its display name, so the nickname change
        // becomes visible on the My tab at the end.
        see(device, "[name] 13800000001");
        device.tap("avatarImage");
        // Row 0 of info_recycler_view opens the phone editor and row 2 opens the nickname editor,
        // as the screens that follow confirm.
        device.tap("info_recycler_view", 0);
        see(device, "修改手机号");
        device.type("alter_edit", "13900000099");
        device.tap("alter_btn");
        see(device, "个人资料", "[xinxi] 139****0099");
        device.tap("info_recycler_view", 2);
        see(device, "修改昵称");
        device.type("alter_edit", "明明");
        device.tap("alter_btn");
        see(device, "个人资料", "[xinxi] 明明");
        device.back();
        see(device, "[name] 明明");
    }

    @Test
    public void changePhoneAndNicknameChecks() {
        openMyTab(this, "110101198001010033");
        device.tap("avatarImage");
        device.tap("info_recycler_view", 0);
        // The checks run in order. First empty input, then a number too short to be a phone, then
        // a number already held by another account. Each tap must raise exactly the listed toast.
        tapFor(device, "alter_btn", "请填写手机号");
        device.type("alter_edit", "1390000");
        tapFor(device, "alter_btn", "手机号格式不正确，请重新填写");
        device.type("alter_edit", "13800000002");
        tapFor(device, "alter_btn", "已被其他账号使用");
        device.back();
        device.tap("info_recycler_view", 2);
        tapFor(device, "alter_btn", "请填写昵称");
    }

    // ---- 5. certify while logged in ----

    @Test
    public void districtMemberCertifies() {
        openMyTab(this, "110101198001010033");
        see(device, "[userType] 未认证");
        device.tap("avatarImage");
        see(device, "[geren] 区内认证", "[xinxi] 未认证");
        // Row 4 opens certification. For this account it is two steps: id card and name first,
        // then phone and code.
        device.tap("info_recycler_view", 4);
        device.type("edit_realauthenidnum", "110101198001010033");
        device.type("edit_realauthenname", "张伟");
        device.tap("btn_realauthenoffer");
        see(device, "edit_authenphone");
        device.type("edit_authenphone", "13900000033");
        device.tap("btn_authencode");
        // The code is sent asynchronously, so this waits up to 15 seconds until the server holds
        // one for this phone before typing it.
        for (int i = 0; i < 15 && stub.code("13900000033") == null; i++) device.waitFor(1);
        device.type("edit_authencode", stub.code("13900000033"));
        tapFor(device, "btn_authenoffer", "认证成功");
        see(device, "个人资料", "[xinxi] 139****0033", "[xinxi] 已认证");
        device.back();
        see(device, "[userType] 党员");
    }

    @Test
    public void visitorVerifiesRealName() {
        openMyTab(this, "13800000000");
        see(device, "[userType] 未实名");
        device.tap("avatarImage");
        see(device, "[geren] 实名认证", "[xinxi] 未实名");
        device.tap("info_recycler_view", 4);
        // The real-name form validates in order: id card present, name present, Chinese-only name,
        // then whether the id card is taken. The taken number belongs to the account that the
        // other tests log in with.
        tapFor(device, "btn_realauthenoffer", "身份证号不能为空");
        device.type("edit_realauthenidnum", "110101199501010055");
        tapFor(device, "btn_realauthenoffer", "请输入姓名");
        device.type("edit_realauthenname", "Wang");
        tapFor(device, "btn_realauthenoffer", "请输入正确的中文姓名");
        device.type("edit_realauthenname", "王小");
        device.type("edit_realauthenidnum", "110101198501010022");
        tapFor(device, "btn_realauthenoffer", "该身份证号已被使用");
        device.type("edit_realauthenidnum", "110101199501010055");
        tapFor(device, "btn_realauthenoffer", "实名认证成功");
        see(device, "个人资料", "[xinxi] 110101********0055", "[xinxi] *小", "[xinxi] 已实名");
        device.back();
        see(device, "[userType] 游客");
    }

    /** The slip: the id card number on file (stored as "idcardnum") fills the form and stays as it is. */
    @Test
    public void visitorWithIdCardOnFileHasItFilledIn() throws Exception {
        // Registering over HTTP with an id card gives this visitor one on file, which the form
        // must show and lock.
        register("13900000066", "110101199601010066", "赵六");
        openMyTab(this, "13900000066");
        device.tap("avatarImage");
        device.tap("info_recycler_view", 4);
        see(device, "[edit_realauthenidnum] 110101199601010066", "[edit_realauthenname] 赵六");
        // The id field is disabled, so the number on file cannot be edited before submitting.
        assertFalse(device.find("edit_realauthenidnum").isEnabled());
        tapFor(device, "btn_realauthenoffer", "实名认证成功");
        see(device, "个人资料", "[xinxi] 已实名");
    }

    // ---- 8. share ----

    @Test
    public void shareNeedsWeChatThenOpensTheBoard() {
        openMyTab(this, "110101198501010022");
        // Row 4 of the My list is share. Until the package installed at the next step is present,
        // the app answers with a snackbar instead of opening the board.
        device.tap("my_recycler_view", 4);
        see(device, "[snackbar_text] 请安装微信客户端");
        device.install("com.tencent.mm");
        device.tap("my_recycler_view", 4);
        see(device, "WEIXIN", "WEIXIN_CIRCLE");
        // Picking the first share target must end in the cancel snackbar, whose text begins with a
        // space.
        device.tap("android:select_dialog_listview", 0);
        see(device, "[snackbar_text]  分享取消了");
    }
}
