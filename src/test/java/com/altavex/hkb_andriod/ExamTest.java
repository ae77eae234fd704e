/*
 * Takes the app's timed exam through device taps and checks the toolbar clock, the submission
 * rules and the result screen. It also covers the review of mistakes, the retake and the
 * confirmation asked before leaving. openExam() logs in and opens the exam from the main screen.
 * answer() taps one option in a question's nested option list, and timer() reads the clock from
 * the toolbar menu's first item. Time is moved with device.waitFor() or by idling the main looper,
 * and a phone call is simulated through the telephony shadow.
 */
package com.altavex.hkb_andriod;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altavex.hkb_andriod.activity.MainActivity;
import com.altavex.hkb_andriod.activity.home.ExamActivity;
import com.altavex.hkb_andriod.activity.home.ExamCheckActivity;
import com.altavex.hkb_andriod.activity.home.ExamReslutActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.util.MD5Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 11: the exam, its result, the review of mistakes and the retake. */
public class ExamTest extends Jobs {
    static final String PARTY = "110101198501010022";

    // ---- jobs ----

    @Test
    public void takeTheExam() throws InterruptedException {
        openExam(PARTY);
        String s = screen();
        // The clock starts at ten minutes and the first question is shown with its options.
        assertTrue(s, s.contains("[action_timer] 00:10:00") && s.contains("1.中国共产党成立于哪一年？单选") && s.contains("[item_exam_answer] 1921年"));
        // Lays out the whole paper so that questions 2 and 3 are bound and readable.
        String paper = textsIn(laid(device.find("exam_recycler")));
        assertTrue(paper, paper.contains("2.党员的权利包括哪些？多选") && paper.contains("3.党的最高理想和最终目标是实现共产主义。判断|A|正确|B|错误|"));
        device.waitFor(3);
        // Three seconds after opening, the clock reads 00:09:57.
        assertEquals("00:09:57", timer());
        answer(0, 1);
        device.tap("exam_submit_button");
        // Submitting with questions 2 and 3 unanswered is refused and the exam stays open.
        assertEquals("您还有未完成的题目", ShadowToast.getTextOfLatestToast());
        assertEquals(ExamActivity.class, current());
        device.tap("exam_select_button");
        device.waitFor(1); // the drawer slides open
        // The question navigator lists the three question numbers.
        assertEquals("1|2|3|", textsIn(device.find("exam_nav_rectckerview")));
        device.tap("exam_nav_rectckerview", 2);
        device.waitFor(1);
        assertTrue(screen().contains("3.党的最高理想和最终目标是实现共产主义。判断"));
        // Question 2 is multiple choice, so both options 0 and 1 are chosen.
        answer(1, 0);
        answer(1, 1);
        answer(2, 0);
        View submit = device.find("exam_submit_button");
        submit.performClick();
        submit.performClick(); // a quick second tap sends no second score
        await(() -> current() == ExamReslutActivity.class);
        s = screen();
        // All three right gives 100 and 3:3; about 5 seconds have passed (3 + 1 + 1), so the time
        // begins 00:00:0.
        assertTrue(s, s.contains("[exam_result_name] 红客王芳\n[exam_result_scores] 100\n[exam_result_sorce] 正确率：3:3\n[exam_result_time] 时间：00:00:0"));
        device.tap("exam_result_check");
        assertEquals("您全做对了哦，无需再检查了", ShadowToast.getTextOfLatestToast());
        assertEquals(ExamReslutActivity.class, current());
        Thread.sleep(300); // time for a second request's answer
        // Splitting the request log with limit -1 and subtracting one counts the submit requests;
        // exactly one is allowed.
        assertEquals(1, requestsLogged().split("examination/complete", -1).length - 1);
    }

    @Test
    public void reviewMistakesAndTakeTheExamAgain() {
        openExam(PARTY);
        // Question 1 gets a wrong option, question 2 is right and question 3 is wrong, so the
        // score is 1 of 3, shown as 33.
        answer(0, 0);
        answer(1, 0);
        answer(1, 1);
        answer(2, 1);
        device.tap("exam_submit_button");
        await(() -> current() == ExamReslutActivity.class);
        assertTrue(screen().contains("[exam_result_scores] 33\n[exam_result_sorce] 正确率：1:3"));
        device.tap("exam_result_check");
        assertEquals(ExamCheckActivity.class, current());
        RecyclerView review = laid(device.find("exam_check_rectckerview"));
        // The review lists only the two wrongly answered questions, with all their options.
        assertEquals("1.中国共产党成立于哪一年？单选|A|1919年|B|1921年|C|1927年|D|1949年|3.党的最高理想和最终目标是实现共产主义。判断|A|正确|B|错误|",
                textsIn(review));
        RecyclerView options = laid(review.getChildAt(0).findViewById(R.id.item_exam_recyclerview));
        // In question 1 the chosen option 0 is marked wrong, the right option 1 is marked right,
        // and option 2 keeps the plain background.
        assertEquals(R.drawable.backgroud_exam_button_wrong, background(options, 0));
        assertEquals(R.drawable.backgroud_exam_button_right, background(options, 1));
        assertEquals(R.drawable.backgroud_exam_button, background(options, 2));
        device.back();
        device.tap("exam_redo_check");
        assertEquals(ExamActivity.class, current());
        await(() -> screen().contains("1.中国共产党成立于哪一年？单选"));
        // The retake starts a fresh ten-minute clock.
        assertEquals("00:10:00", timer());
        device.back();
        // button1 confirms leaving the retake; the result screen is gone too, so the main screen
        // is current.
        device.tap("android:button1");
        assertEquals("the result screen closed", MainActivity.class, current());
    }

    // ---- rules and error paths ----

    @Test
    public void whenTheTimeRunsOutTheExamIsSubmittedAsItIs() {
        // Runs as a different account.
        openExam("13800000000");
        answer(0, 1);
        // Idling the main looper through the full ten minutes lets the countdown run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        await(() -> current() == ExamReslutActivity.class);
        // With time out, the score reads 无 while the answer ratio 1:3 and the full 00:10:00 are
        // still shown.
        assertTrue(screen(), screen().contains("[exam_result_scores] 无\n[exam_result_sorce] 正确率：1:3\n[exam_result_time] 时间：00:10:00"));
    }

    @Test
    public void leavingTheExamAsksFirstAndStopsTheClockMeanwhile() {
        openExam(PARTY);
        device.waitFor(1);
        device.back();
        // Going back asks for confirmation instead of leaving.
        assertTrue(screen().contains("考试未提交，确认退出吗？"));
        device.waitFor(2);
        // The clock stays at 00:09:59 for the two seconds the dialog is showing.
        assertEquals("00:09:59", timer());
        device.tap("android:button2");
        device.waitFor(2);
        // button2 cancels leaving, and the clock resumes: two more seconds give 00:09:57.
        assertEquals("00:09:57", timer());
        assertEquals(ExamActivity.class, current());
        // A call stops the clock until it ends, and the closed exam listens to calls no more.
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) device.current().getSystemService(Context.TELEPHONY_SERVICE));
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
        device.waitFor(2);
        assertEquals("00:09:57", timer());
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        device.waitFor(2);
        // While ringing the clock holds at 00:09:57; after the call ends, two seconds give
        // 00:09:55.
        assertEquals("00:09:55", timer());
        device.back();
        device.tap("android:button1");
        assertEquals(MainActivity.class, current());
        // After leaving, the exam's phone-state listener is expected to be unregistered.
        assertEquals(PhoneStateListener.LISTEN_NONE, phone.getEventFlags());
    }

    @Test
    public void signedInElsewhereTheExamGoesToLogin() throws Exception {
        logIn(PARTY);
        await(() -> current() == MainActivity.class);
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + stub.port() + "/WebService/user/login?account=" + PARTY
                + "&password=" + MD5Utils.getMD5("hkb123456")).openConnection();
        c.setRequestMethod("POST");
        // The second login sends no token and must succeed, so the app's token is the one expected
        // to be refused.
        assertEquals(200, c.getResponseCode());
        device.tap("item_home_image2");
        await(() -> current() == LoginActivity.class);
        // Here the elsewhere-login is reported by a toast on the way to the login screen.
        assertEquals("您的账号在别的设备登录，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    // ---- steps ----

    private void openExam(String account) {
        logIn(account);
        await(() -> current() == MainActivity.class);
        device.tap("item_home_image2");
        assertEquals(ExamActivity.class, current());
        await(() -> screen().contains("1.中国共产党成立于哪一年？"));
    }

    private void answer(int question, int option) {
        // Taps the option row at index option inside the option list of the question row at index
        // question.
        device.tap("exam_recycler", question, "item_exam_recyclerview", option);
    }

    private String timer() {
        return ((Toolbar) device.find("toolbar")).getMenu().getItem(0).getTitle().toString();
    }

    private static int background(RecyclerView options, int row) {
        // The background's shadow gives the drawable resource it was created from, which
        // identifies the wrong, right or plain marking.
        return shadowOf(options.getChildAt(row).findViewById(R.id.item_exam_answer_id).getBackground()).getCreatedFromResId();
    }

    private static RecyclerView laid(View list) {
        // Measures and lays out the list at 1000×4000, as CourseTest does, so that every row is
        // created.
        RecyclerView r = list instanceof XRecyclerContentLayout ? ((XRecyclerContentLayout) list).getRecyclerView() : (RecyclerView) list;
        r.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1000, 4000);
        return r;
    }

}
