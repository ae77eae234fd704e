/*
 * Robolectric tests drive the app's account screens by typing into views and tapping them by id,
 * then check the screen text, the latest toast and SharedPref. Each check waits through until,
 * which settles the device repeatedly before the assertion runs. A stub server answers the app and
 * supplies the verification codes through stub.code. One test stops the stub and restarts it on
 * the same port. Most flows also assert that requestsLogged contains no password= parameter.
 */
package com.altavex.hkb_andriod;

import android.widget.TextView;

import com.altavex.hkb_andriod.activity.MainActivity;
import com.altavex.hkb_andriod.activity.SplashActivity;
import com.altavex.hkb_andriod.activity.my.AboutActivity;
import com.altavex.hkb_andriod.activity.my.AuthenNextActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.activity.my.SetUpActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import cn.droidlover.xdroidmvp.cache.SharedPref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;

/** Logging in, registering, recovering a password, certifying before logging in, logging out and About. */
public class AccountTest extends Jobs {

    /** Lets the app work (its replies come from another thread) until the condition holds. */
    static void until(host.Device device, BooleanSupplier done) {
        // Stops after at most 60 settles whether or not the condition holds, and leaves it to the
        // caller's assertion to report the timeout.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            device.settle();
        }
    }

    /** Waits for the text on the screen or in the latest toast, and asserts it is there. */
    private void see(String text) {
        // Both the toast and the screen are checked because messages appear either way.
        // ShadowToast keeps only the latest toast, so a message replaced by a later one is not
        // found.
        BooleanSupplier shown = () -> text.equals(ShadowToast.getTextOfLatestToast()) || screen().contains(text);
        until(device, shown);
        assertTrue(text + " is not shown on\n" + screen(), shown.getAsBoolean());
    }

    /**
     * Waits for the activity class to become current instead of asserting at once, because the
     * switch happens only as the device settles.
     */
    private void on(Class<?> screen) {
        until(device, () -> current() == screen);
        assertEquals(screen, current());
    }

    private SharedPref prefs() {
        return SharedPref.getInstance(getApplication());
    }

    /**
     * Fills in the login form and taps the button without waiting, so each caller follows it with
     * see or on.
     */
    private void logIn(String account, String password) {
        device.type("edit_logIdnum", account);
        device.type("edit_logpwd", password);
        device.tap("btn_log");
    }

    @Test
    public void logInOpensTheMainScreenAndKeepsTheUser() {
        // The checks read back every profile field the login stores in SharedPref, and the last
        // one requires that no password= parameter appears in requestsLogged.
        logIn("110101198501010022");
        on(MainActivity.class);
        assertTrue(prefs().getBoolean("isLogin", false));
        assertFalse(prefs().getString("token", "").isEmpty());
        assertEquals(2, prefs().getInt("type", -1));
        assertEquals("1", prefs().getString("sex", ""));
        assertEquals("王芳", prefs().getString("name", ""));
        assertEquals("13800000002", prefs().getString("phone", ""));
        assertEquals("110101198501010022", prefs().getString("idcardnum", ""));
        assertEquals("红客王芳", prefs().getString("nickname", ""));
        assertEquals(120, prefs().getInt("redcoin", 0));
        assertFalse(requestsLogged(), requestsLogged().contains("password="));
    }

    @Test
    public void logInChecksAndServerAnswers() throws IOException {
        device.launch(SplashActivity.class, null);
        device.tap("btn_log");
        see("账号不能为空");
        device.type("edit_logIdnum", "110101198501010022");
        device.tap("btn_log");
        see("密码不能为空");
        logIn("110101198501010022", "wrong12");
        see("密码错误");
        // An unknown ID number gets the server's not-found message, and id_ok closes that dialog
        // before the network case.
        logIn("110101190001010099", "hkb123456");
        see("该账号不存在，请核对身份证号码或联系街道党工委！");
        device.tap("id_ok");
        // The stub is stopped to cut the network and restarted on the same port in finally, so
        // later tests still reach it even if this assertion fails.
        int port = stub.port();
        stub.stop();
        try {
            device.tap("btn_log");
            see("请检查网络！");
        } finally {
            stub = server.Main.start(port);
        }
        // After every failure above, the app must still be on the login screen.
        assertEquals(LoginActivity.class, current());
    }

    @Test
    public void registerAsksACodeAndLogsTheNewUserIn() {
        device.launch(SplashActivity.class, null);
        device.tap("txt_toreg");
        device.type("edit_regphone", "13900000001");
        device.tap("btn_regcode");
        // A sent code disables the button and starts a countdown whose label ends with the resend
        // text.
        see("验证码已发送");
        assertFalse(device.find("btn_regcode").isEnabled());
        assertTrue(((TextView) device.find("btn_regcode")).getText().toString().endsWith("秒后重发"));
        device.type("edit_regname", "赵六");
        // The code is read back from the stub for this phone number rather than typed as a fixed
        // value.
        device.type("edit_regcode", stub.code("13900000001"));
        device.type("edit_regpwd", "abc123");
        device.tap("btn_regservice");
        device.tap("btn_reg");
        on(MainActivity.class);
        assertTrue(prefs().getBoolean("isLogin", false));
        assertEquals(0, prefs().getInt("type", -1));
        // The request log must contain neither a user/regist? query string nor a password=
        // parameter.
        assertFalse(requestsLogged(), requestsLogged().contains("user/regist?") || requestsLogged().contains("password="));
    }

    @Test
    public void registerChecksAndServerAnswers() {
        device.launch(SplashActivity.class, null);
        device.tap("txt_toreg");
        device.tap("btn_regservice");
        device.type("edit_regphone", "13800000000");
        device.tap("btn_regcode");
        see("该手机号已注册");
        // A refused code request sets the button label back to the resend text at once, with no
        // countdown.
        assertEquals("重新发送", ((TextView) device.find("btn_regcode")).getText().toString());
        // The errors follow the screen's own order of checks: name format, empty phone, empty
        // code, empty password, password length, and only then the server's code check.
        device.type("edit_regname", "Zhao");
        device.tap("btn_reg");
        see("请输入正确的中文姓名");
        device.type("edit_regname", "");
        device.type("edit_regphone", "");
        device.tap("btn_reg");
        see("手机号不能为空");
        device.type("edit_regphone", "13900000002");
        device.tap("btn_reg");
        see("验证码不能为空");
        device.type("edit_regcode", "123456");
        device.tap("btn_reg");
        see("请输入密码");
        device.type("edit_regpwd", "abc");
        device.tap("btn_reg");
        see("密码长度为6-16位");
        device.type("edit_regpwd", "abc123");
        device.tap("btn_reg");
        see("验证码错误");
    }

    @Test
    public void recoverAPasswordThenLogInWithIt() {
        device.launch(SplashActivity.class, null);
        device.tap("txt_frogetpwd");
        device.type("edit_forgetpphone", "13800000001");
        device.tap("btn_forgetcode");
        // Polls until stub.code is no longer null for the number, then types that code.
        until(device, () -> stub.code("13800000001") != null);
        device.type("edit_forgetcode", stub.code("13800000001"));
        device.type("edit_forgetpwd", "newpass1");
        device.tap("btn_forgetnext");
        see("密码已重置，请重新登录");
        // After the reset the app returns to login, and the new password must work there.
        on(LoginActivity.class);
        logIn("110101199001010011", "newpass1");
        on(MainActivity.class);
        assertFalse(requestsLogged(), requestsLogged().contains("password="));
    }

    @Test
    public void recoverChecksAndServerAnswers() {
        device.launch(SplashActivity.class, null);
        device.tap("txt_frogetpwd");
        device.tap("btn_forgetcode");
        see("请填写手机号");
        device.type("edit_forgetpphone", "1380000");
        device.tap("btn_forgetcode");
        see("手机号格式不正确，请重新填写");
        device.type("edit_forgetpphone", "13911111111");
        device.tap("btn_forgetcode");
        see("该手机号未注册");
        device.tap("btn_forgetnext");
        see("验证码不能为空");
        device.type("edit_forgetcode", "123456");
        device.type("edit_forgetpwd", "abc");
        device.tap("btn_forgetnext");
        see("密码长度为6-16位");
        // The phone is set back to a registered number, so the last error is the server's code
        // check and not the unregistered phone.
        device.type("edit_forgetpphone", "13800000001");
        device.type("edit_forgetpwd", "abc123");
        device.tap("btn_forgetnext");
        see("验证码错误");
    }

    @Test
    public void certifyThenLogIn() {
        device.launch(SplashActivity.class, null);
        logIn("110101197501010044", "hkb123456");
        // This ID number is refused at login until it is certified; the dialog is closed and the
        // certify link is opened.
        see("该账号为区内党员，请先认证！");
        device.tap("id_ok");
        device.tap("txt_authen");
        device.type("edit_realauthenidnum", "110101197501010044");
        device.type("edit_realauthenname", "刘强");
        device.tap("btn_realauthenoffer");
        // Certification takes two screens: ID number and name first, then phone, code and new
        // password on AuthenNextActivity.
        on(AuthenNextActivity.class);
        device.type("edit_authenphone", "13900000009");
        device.tap("btn_authencode");
        until(device, () -> stub.code("13900000009") != null);
        device.type("edit_authencode", stub.code("13900000009"));
        device.type("edit_authenpwd", "liu12345");
        device.tap("btn_authenoffer");
        see("认证成功，请登录");
        on(LoginActivity.class);
        logIn("110101197501010044", "liu12345");
        on(MainActivity.class);
        // The certified account logs in with type 2, the same type as the user in the first login
        // test.
        assertEquals(2, prefs().getInt("type", -1));
        assertFalse(requestsLogged(), requestsLogged().contains("password="));
    }

    @Test
    public void certifyChecksAndServerAnswers() {
        device.launch(SplashActivity.class, null);
        device.tap("txt_authen");
        device.tap("btn_realauthenoffer");
        see("请填写身份证号");
        device.type("edit_realauthenidnum", "110101198501010022");
        device.tap("btn_realauthenoffer");
        see("请输入姓名");
        device.type("edit_realauthenname", "Wang");
        device.tap("btn_realauthenoffer");
        see("请输入正确的中文姓名");
        device.type("edit_realauthenname", "王芳");
        device.tap("btn_realauthenoffer");
        // An ID number that is already certified is refused at the first step, so a different one
        // is used to reach the second screen.
        see("亲，您已认证，请直接登录！");
        device.type("edit_realauthenidnum", "110101198001010033");
        device.type("edit_realauthenname", "张伟");
        device.tap("btn_realauthenoffer");
        on(AuthenNextActivity.class);
        device.type("edit_authenphone", "13900000008");
        // 000000 is rejected as a wrong code, but only after the password length passes.
        device.type("edit_authencode", "000000");
        device.type("edit_authenpwd", "abc");
        device.tap("btn_authenoffer");
        see("密码长度为6-16位");
        device.type("edit_authenpwd", "abc123");
        device.tap("btn_authenoffer");
        see("验证码错误");
    }

    @Test
    public void aboutAndLogOut() {
        logIn("110101198501010022");
        on(MainActivity.class);
        device.tap("main_my");
        // Tapping index 3 of my_recycler_view has to open SetUpActivity.
        device.tap("my_recycler_view", 3);
        on(SetUpActivity.class);
        device.tap("setup_guanyu");
        on(AboutActivity.class);
        see("江北红客榜");
        device.back();
        on(SetUpActivity.class);
        device.tap("setup_tuichu");
        see("是否退出？");
        // android:button2 is the dialog's negative button, so cancelling keeps the user on
        // settings and logged in; button1, the positive one, logs out and clears the token.
        device.tap("android:button2");
        assertEquals(SetUpActivity.class, current());
        assertTrue(prefs().getBoolean("isLogin", false));
        device.tap("setup_tuichu");
        device.tap("android:button1");
        on(LoginActivity.class);
        assertFalse(prefs().getBoolean("isLogin", false));
        assertEquals("", prefs().getString("token", ""));
    }
}
