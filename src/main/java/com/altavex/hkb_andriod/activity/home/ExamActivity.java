/*
 * Runs a timed quiz. initData builds the question list and the answer-card drawer, then asks the
 * presenter for questions. showData copies them with numbered text, starts a countdown sized from
 * the time limit and hooks phone-call and screen broadcasts. Each onChange from the timer posts
 * message 2 to mHandler, which writes the remaining time as hh:mm:ss into the first toolbar menu
 * item. When that reaches zero, or the submit button is tapped, toExamFinish grades the answers,
 * pauses the clock and sends the score; showExamData or showExamError handles the outcome, and the
 * static isActive flag decides when the clock resumes.
 */
package com.altavex.hkb_andriod.activity.home;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.adapter.ExamListAdapter;
import com.altavex.hkb_andriod.adapter.ExamSelectAdapter;
import com.altavex.hkb_andriod.countdowntimer.CountDownTimerListener;
import com.altavex.hkb_andriod.countdowntimer.CountDownTimerService;
import com.altavex.hkb_andriod.model.ExamData;
import com.altavex.hkb_andriod.model.Httpresults;
import com.altavex.hkb_andriod.present.home.ExaminationP;
import com.altavex.hkb_andriod.util.ExamCalculatorUtil;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.view.LoginDialog;
import com.altavex.hkb_andriod.view.ShowLoadingView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 考试界面
 */

public class ExamActivity extends XSwipeActivity<ExaminationP> {
    /**
     * The first item of this toolbar's menu doubles as the clock display, and toExamFinish reads
     * the remaining time back from its title.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.exam_recycler)
    XRecyclerContentLayout examRecycler;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    //底部测试答题卡view
    @BindView(R.id.exam_select_layout)
    RelativeLayout examSelectLayout;
    //    测试答题卡、数量
    @BindView(R.id.exam_nav_rectckerview)
    XRecyclerView examNavRectckerview;
    //    提交按钮view
    @BindView(R.id.exam_submit_button)
    Button examSubmitButton;
    //    答题卡按钮view
    @BindView(R.id.exam_select_button)
    Button examSelectButton;
    //  顶部进度条view
    @BindView(R.id.exam_select_layout_top)
    RelativeLayout examSelectLayoutTop;
    @BindView(R.id.exam_loadingview)
    ShowLoadingView loadingView;
    //测试题数据源
    private List<ExamData.DataBean.ExaminationsBean> listExamina = new ArrayList<>();
    //    错题数据源
    private List<ExamData.DataBean.ExaminationsBean> listErrorExam ;

    //测试题适配器
    private ExamListAdapter listAdapter;
    //测试答题卡适配器
    private ExamSelectAdapter selectAdapter;

    //    身份标记
    private String accessToken;
    //    考试总时长（秒）
    private long service_distination_total;
    /**
     * Elapsed exam time as hh:mm:ss, passed to the report as countTime; toExamFinish sets it
     * before its unanswered-question check, so any submit attempt overwrites the initial "0".
     */
    private String countTime="0";

    /**
     * Returned with the questions in showData and sent back with the score; it is null until
     * showData runs.
     */
    private  String TestQuestionScoreId;
    //  开启新页面滚动标记
    private boolean mShouldScroll;
    //滚动位置
    private int mToPosition, RightNum = 0, maxExamina = 0,score=0;
    //    计时器运转最小单位
    private long timer_unit = 1000;
    //    计时服务
    private CountDownTimerService countDownTimerService;

    /**
     * Being static, its value outlives this activity and carries into the next instance. onStop,
     * the screen-on/off and close-dialogs broadcasts clear it, while onResume and user-present set
     * it. onResume restarts the clock only when it finds it false, and an ended call restarts it
     * only when it is true.
     */
    public static boolean isActive = false;//整个程序入口的变量
    /**
     * Registered by isSpecialTime once questions arrive; it stays null if they never load, which
     * is why onDestroy checks it.
     */
    private BroadcastReceiver mBatInfoReceiver;
    /**
     * Attached by isSpecialTime; onDestroy detaches it with LISTEN_NONE.
     */
    private TeleListener teleListener;
    // Set while a score is being submitted, so a second tap or the countdown's end sends no second one.
    private boolean submitting;


    @Override
    public void initData(Bundle savedInstanceState) {
        // With swipe-back on, a swipe could close the exam without the exit confirmation that the
        // back key and navigation button show.
        setSwipeBackEnable(false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Falls back to an empty string when no token is stored; it is sent with both the question
        // request and the score submit.
        accessToken = SharedPref.getInstance(this).getString("token", "");
        toolbar.setTitle(R.string.weixuexi);//在设置SupportActionBar之前，就应该调用Toolbar的setTitle方法来设置标题
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//显示ActionBar上的返回箭头
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Before showData creates the timer the service is null, and a tap here does
                // nothing.
                if (countDownTimerService != null) {
                    // The pause keeps the time spent in the dialog from counting; "返回" resumes the
                    // clock, while "确定" leaves without submitting and onDestroy then stops the
                    // timer.
                    countDownTimerService.pauseCountDown();
                    new android.support.v7.app.AlertDialog.Builder(ExamActivity.this)
                            .setTitle("提示")
                            .setMessage("考试未提交，确认退出吗？")
                            .setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {

                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();

                                        }
                                    })
                            .setNegativeButton("返回",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            countDownTimerService.startCountDown();
                                            dialog.dismiss();
                                        }
                                    }).setCancelable(false).show();
                } else if (countDownTimerService != null) {
                    countDownTimerService.stopCountDown();
                }
            }
        });

        // The buttons' labels are drawn with glyphs from this bundled icon font.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        examSelectButton.setTypeface(iconfont);
        examSubmitButton.setTypeface(iconfont);
        //初始化适配器
        initAdapter();
        // Stays in the loading state until showData hides it or showError shows an error state.
        loadingView.setStatue(ShowLoadingView.LOADING, "");
        //网络请求
        // Sent once the toolbar is attached, after its menu is built: showData reads the timer item.
        toolbar.post(() -> getP().loadExamtion(accessToken));
    }

    @Override
    protected void onResume() {//从后台唤醒，动态判断不是第一次进来
        super.onResume();
        // Acts only when isActive is false, as a first launch, onStop or the screen receiver leave
        // it; a clock paused by the exit dialog is not restarted here because the flag is still
        // true.
        if (!isActive) {
            isActive = true;
            if (countDownTimerService != null) {
                countDownTimerService.startCountDown();
            }
        }
    }

    @Override
    protected void onStop() {//Called when you are no longer visible to the user. You will next receive onRestart(), onStart(), or onDestroy() depending on later user activity.注意这里是不可见的时候，朋友们要搞清楚顺序问题
        // The test is by process, not by activity: moving to another screen of this app keeps
        // isActive true and the clock running, and only when no foreground process of this package
        // remains is the clock paused.
        if (!isAppOnForeground()) {//记住这个方法:用来判断该App的当前状态,如果应用程序全部退到后台，我们设置isActive为false并暂停计时
            isActive = false;
            if (countDownTimerService != null) {
                countDownTimerService.pauseCountDown();
            }
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep firing onChange for a destroyed screen.
        if (countDownTimerService != null) {
            countDownTimerService.stopCountDown();
        }
        // unregisterReceiver throws for a receiver that was never registered, hence the null check
        // for exams that never loaded.
        if (mBatInfoReceiver != null) {
            unregisterReceiver(mBatInfoReceiver);
        }
        if (teleListener != null) {
            ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(teleListener, PhoneStateListener.LISTEN_NONE);
        }
    }




    /**
     * Called from showData after the timer exists, since TeleListener uses it without a null
     * check. Screen on, screen off and closing system dialogs mark the app inactive, and unlocking
     * marks it active again, which lets an ended call resume the clock.
     */
    public void isSpecialTime() {
        TelephonyManager mTelephonyMgr = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        mTelephonyMgr.listen(teleListener = new TeleListener(), PhoneStateListener.LISTEN_CALL_STATE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        mBatInfoReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                switch (action) {
                    case Intent.ACTION_SCREEN_ON:
                    case Intent.ACTION_SCREEN_OFF:
                    case Intent.ACTION_CLOSE_SYSTEM_DIALOGS:
                        isActive = false;
                        break;
                    case Intent.ACTION_USER_PRESENT:
                        isActive = true;
                        break;
                }
            }
        };
        registerReceiver(mBatInfoReceiver, filter);
    }


    //电话监听
    class TeleListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                // Ringing and off-hook pause the timer; back to idle resumes it while the app is in
                // front (else onResume does).
                case TelephonyManager.CALL_STATE_RINGING:

                    countDownTimerService.pauseCountDown();

                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    countDownTimerService.pauseCountDown();
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    if (isActive) {
                        countDownTimerService.startCountDown();
                    }
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exam;
    }

    /**
     * getP() returns this presenter, which loads the questions and submits the score.
     */
    @Override
    public ExaminationP newP() {
        return new ExaminationP();
    }


    /**
     * Clears submitting and resumes the clock if there is one. For a non-null message it then
     * shows the no-network state with a tap-to-refresh prompt and hides the bottom bar.
     */
    public void showError(String error) {
        submitting = false;
        if (countDownTimerService != null) {
            countDownTimerService.startCountDown();
        }
        if (error != null) {
            loadingView.setStatue(ShowLoadingView.NO_NETWORK, getResources().getString(R.string.click_to_refresh));
            examSelectLayout.setVisibility(View.GONE);
        }
    }

    /*
    * 4：需重新登录
    * 5、6：显示提示，不再加载试题
    * 其他：重新加载试题
    * */
    public void showError(int errorValue, String error) {
        // A null message does nothing. Unlike the single-argument overload, this leaves submitting
        // and the clock untouched, and in every non-null case the bottom bar is hidden, even when
        // the questions are requested again.
        if (error != null) {
            if (errorValue == 4) {
                // NEW_TASK with CLEAR_TASK finishes every activity in the task, this one included,
                // so login opens on an empty back stack.
                Router.newIntent(this)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .to(LoginActivity.class)
                        .launch();
                ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
            } else if (errorValue == 5 || errorValue == 6) {
                loadingView.setStatue(ShowLoadingView.NO_DATA, error+"，请下次再测");
            }else{
                getP().loadExamtion(accessToken);
            }

            examSelectLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a failed score submit. It clears submitting so the button or the timer's end can try
     * again, and it restarts the clock that toExamFinish paused.
     */
    public void showExamError(int errorValue, String error) {
        submitting = false;
        countDownTimerService.startCountDown();
        if (error != null) {
            // Code 4 shows a dialog that cannot be cancelled; its positive button is the only way
            // on, and it leads to login. Any other code shows a toast.
            if (errorValue == 4) {
                final LoginDialog  loginDialog = new LoginDialog(this);
                ((TextView)loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
                loginDialog.setOnPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loginDialog.dismiss();
                        Router.newIntent(ExamActivity.this)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .to(LoginActivity.class)
                                .launch();
                    }
                });
                loginDialog.setCancelable(false);
                loginDialog.show();
            } else {
                ToastUtil.makeText(this, "无法提交分数，请找管理员处理", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Handles a successful submit. Every value sent was computed in toExamFinish just before the
     * request, and the wrong-answer list is cast to Serializable to travel in the intent. finish()
     * removes the exam, so going back from the report does not return to it.
     */
    public void showExamData(Httpresults httpresults) {
            //考试成绩提交成功，进入考试报告
        Router.newIntent(ExamActivity.this).
                    putString("rightcount", String.valueOf(RightNum)).
                    putString("count", String.valueOf(maxExamina))
                    .putString("countTime", countTime)
                    .putString("score",String.valueOf(score))
                    .putSerializable("listExamina", (Serializable) listErrorExam)
                    .to(ExamReslutActivity.class)
                    .launch();

        finish();

    }

    public void showData(ExamData httpresults) {

        List<ExamData.DataBean.ExaminationsBean> list = httpresults.getData().
                getExaminations();

        // A fresh list replaces the one initAdapter created; the adapters receive it through
        // setList further down.
        listExamina = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            ExamData.DataBean.ExaminationsBean exam = new ExamData.DataBean.ExaminationsBean();
            // The display text gets a 1-based prefix, so a question "Q" at index 0 shows as "1.Q";
            // questionId keeps the raw question text, not a separate id.
            exam.setQuestion(i + 1 + "." + list.get(i).getQuestion());
            exam.setItems(list.get(i).getItems());
            exam.setQuestionId(list.get(i).getQuestion());
            exam.setItemSouce(list.get(i).getItemSouce());
            exam.setVoteType(list.get(i).getVoteType());
            listExamina.add(exam);
        }
        // Reported to the result screen as the total count.
        maxExamina = listExamina.size();

        examRecycler.refreshState(false);
        // The limit is taken in minutes: a limit of 30 gives 1800 seconds, and with timer_unit
        // 1000 the service gets 1,800,000 ms.
        service_distination_total = (Long.valueOf(httpresults.getData().getTimeLimit())) * 60;
        // The listener passed here is what drives the toolbar clock through mHandler.
        countDownTimerService = CountDownTimerService.getInstance(new MyCountDownLisener(),
                service_distination_total * timer_unit);
        // Shows the full time, such as 00:30:00, before the first onChange arrives.
        initServiceCountDownTimerStatus();
        countDownTimerService.startCountDown();
        // Runs after the timer exists, because TeleListener calls it without a null check.
        isSpecialTime();

        TestQuestionScoreId=httpresults.getData().
                getTestQuestionScoreId();
        // Both adapters get the same list object that toExamFinish later grades, so answer-card
        // positions match question positions.
        listAdapter.setList(listExamina);
        selectAdapter.setList(listExamina);

        loadingView.setStatue(View.GONE, "");

    }

    //    初始化适配器
    private void initAdapter() {
        //Drawerlayout相关,灰色遮罩（传入0取消）//阴影的高度
        drawerLayout.setScrimColor(0);
        drawerLayout.setDrawerElevation(3);
        //测试题列表
        examRecycler.getRecyclerView().verticalLayoutManager(this)
                .setAdapter(listAdapter = new ExamListAdapter(this, listExamina = new ArrayList<>()));
        // Pull-to-refresh is off, so the questions are not reloaded by a pull on the list.
        examRecycler.getRecyclerView().setRefreshEnabled(false);
        // This listener completes the two-step jumps that smoothMoveToPosition starts.
        examRecycler.getRecyclerView().addOnScrollListener(mOnScrollListener);
        //测试答题卡
        examNavRectckerview.gridLayoutManager(this, 4)
                .setAdapter(selectAdapter = new ExamSelectAdapter(this, listExamina = new ArrayList<>()));
        //点击测试答题卡数字事件
        selectAdapter.setRecItemClick(new RecyclerItemCallback<String, ExamSelectAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, String model, int tag, ExamSelectAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // The card position is used directly as the question-list position, which holds
                // because both adapters share one list.
                smoothMoveToPosition(position);
            }
        });
        //点击测试答题卡事件
        examSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button opens and closes the answer-card drawer.
                if (drawerLayout.isDrawerOpen(examNavRectckerview)) {
                    drawerLayout.closeDrawer(examNavRectckerview);
                } else {
                    drawerLayout.openDrawer(examNavRectckerview);
                }
            }
        });
        //点击提交考试事件
        examSubmitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 is a manual submit, which refuses to proceed while any question is
                // unanswered.
                toExamFinish(0);
            }
        });
    }

    //    提交所有答案，进入考生报告
    private void toExamFinish(int type) {
        // Guards against a second tap, or the countdown reaching zero, during a submit in flight;
        // showExamError clears the flag, and success finishes the screen.
        if (submitting) {
            return;
        }
        // The remaining time is read back from the toolbar title, not from the service, so it
        // reflects the last onChange shown.
        MenuItem item = toolbar.getMenu().getItem(0);//这里暂时只有一个菜单项//第一个
        String remainingTime = item.getTitle().toString();
        // Elapsed time is the total minus the remaining time. With a 30-minute limit and a title
        // of 00:12:05, 725 s are left, so 1,800,000 - 725,000 = 1,075,000 ms, which formats as
        // "00:17:55".
        countTime=formateTimer (service_distination_total* timer_unit-toLongSeconds(remainingTime) * timer_unit);
        if (type == 0) {
            RightNum = ExamCalculatorUtil.numberOfExam(listExamina);
            score=ExamCalculatorUtil.scoreOfExam(listExamina);
            // -1 marks an unanswered question. The method returns before setting submitting or
            // pausing, so the clock keeps running; RightNum and score are already overwritten, and
            // the next attempt recomputes them.
            if (RightNum == -1) {
                ToastUtil.makeText(this, "您还有未完成的题目", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
//            计算时间超时后的提交判断
            RightNum = ExamCalculatorUtil.numberOfExamWhithTimeout(listExamina);
            score=ExamCalculatorUtil.scoreOfExam(listExamina);

        }

        // Computed before sending because showExamData passes this list to the report.
        listErrorExam= ExamCalculatorUtil.listExam(listExamina);

        // Success goes to showExamData and failure to showExamError. The clock stops meanwhile.
        submitting = true;
        // Pausing freezes the displayed time while the request is in flight. RightNum is not sent;
        // it is used only by the report.
        countDownTimerService.pauseCountDown();
        getP().CompeteExamScore(accessToken, score,TestQuestionScoreId);
    }


    //将“时:分:秒”格式的时间换算为秒数
    private long toLongSeconds(String time) {

        // Requires the hh:mm:ss form that formateTimer writes. For "00:12:05" this gives 0*3600 +
        // 12*60 + 5 = 725; without two colons indexOf returns -1 and substring or parseInt throws.
        int indexOfFirst = time.indexOf(":");
        //lastIndexOf从右边开始数indexof是从左边开始数
        int indexOfSecond = time.indexOf(":", indexOfFirst + 1);

        int hh = Integer.parseInt(time.substring(0, indexOfFirst));
        int mi = Integer.parseInt(time.substring(indexOfFirst + 1, indexOfSecond));
        int ss = Integer.parseInt(time.substring(indexOfSecond + 1));
        return hh * 60 * 60 + mi * 60 + ss;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.//给工具栏的导航增加一个动作
        getMenuInflater().inflate(R.menu.menu_timer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    //RecyclerView移动到当前位置，区分情况使用smoothScrollBy
    private void smoothMoveToPosition(int position) {
        // The first and last attached children give the adapter positions currently on screen.
        int firstItem = examRecycler.getRecyclerView().getChildLayoutPosition(examRecycler.getRecyclerView().getChildAt(0));
        int lastItem = examRecycler.getRecyclerView().getChildLayoutPosition(examRecycler.getRecyclerView().getChildAt(examRecycler.getRecyclerView().getChildCount() - 1));
        // A target above the first visible item is scrolled straight into view at the top.
        if (position < firstItem) {
            //如果跳转位置firstItem 之前(滑动后不可见)，使用smoothScrollToPosition
            examRecycler.getRecyclerView().smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            //跳转位置在firstItem 和lastItem之间(显示在当前屏幕)，smoothScrollBy
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < examRecycler.getRecyclerView().getChildCount()) {
                int top = examRecycler.getRecyclerView().getChildAt(movePosition).getTop();
                examRecycler.getRecyclerView().smoothScrollBy(0, top);
            }
        } else {
            //如果要跳转的位置在lastItem 之后，则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            //再通过onScrollStateChanged控制再次调用当前方法，从而执行的else if （position<=lastItem）的代码
            examRecycler.getRecyclerView().smoothScrollToPosition(position);
            mShouldScroll = true;
            mToPosition = position;
        }
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Once the scroll comes to rest, a pending target is now on screen, and the second
            // call takes the middle branch that aligns it to the top.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && mShouldScroll) {
                mShouldScroll = false;
                smoothMoveToPosition(mToPosition);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    //初始化计时服务当前的状态
    private void initServiceCountDownTimerStatus() {
        // The switch has only a default case, so whatever the timer status, the title is set to
        // the current counting time.
        switch (countDownTimerService.getTimerStatus()) {
            default:
                MenuItem item = toolbar.getMenu().getItem(0);//这里暂时只有一个菜单项//第一个
                item.setTitle(formateTimer(countDownTimerService.getCountingTime()));
        }
    }

    /*
       * 计时器监听适配器
       */
    private class MyCountDownLisener implements CountDownTimerListener {

        @Override
        public void onChange() {

            // mHandler is created with the activity on the main thread, so the toolbar update runs
            // there whatever thread calls onChange.
            mHandler.sendEmptyMessage(2);

        }

    }

    //    定义我们的handler
    private Handler mHandler = new Handler() {
        //        必须要重写这个方法
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 2:
                    MenuItem item = toolbar.getMenu().getItem(0);//这里暂时只有一个菜单项//第一个
                    item.setTitle(formateTimer(countDownTimerService.getCountingTime()));
                    // At zero the timeout path submits. If another zero change arrives, the
                    // submitting guard in toExamFinish keeps it from sending a second score.
                    if (countDownTimerService.getCountingTime() == 0) {
                        //时间到，自动提交
                        toExamFinish(1);
                    }
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //重写按下手机返回按钮事件

        if (keyCode == KeyEvent.KEYCODE_BACK && countDownTimerService != null) {
            countDownTimerService.pauseCountDown();
            new android.support.v7.app.AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("考试未提交，确认退出吗？")
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            })
                    .setNegativeButton("返回",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    countDownTimerService.startCountDown();
                                    dialog.dismiss();
                                }
                            }).setCancelable(false).show();
            // Returning true consumes the back key; only "确定" in the dialog finishes the screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean isAppOnForeground() {
        boolean isOnForground = false;
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // Only a process named exactly after the package counts, and only at
                // IMPORTANCE_FOREGROUND.
                if (appProcess.processName.equals(packageName)
                        && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {//当前Activity正处于前台显示
                    isOnForground = true;
                    break;
                }
            }
        }
        return isOnForground;
    }

    /**
     * 时间格式化毫秒-》时:分:秒
     */
    private String formateTimer(long msecond) {
        // Takes whole hours, then whole minutes, then drops the sub-second part. For 3,725,000 ms
        // that is 1 h, leaving 125,000; then 2 min, leaving 5,000; then 5 s, giving "01:02:05".
        // Anything under 1000 ms shows "00:00:00".
        int hour = 0;
        int minute = 0;
        int second;
        if (msecond >= 1000 * 60 * 60) {
            hour = (int) (msecond / (1000 * 60 * 60));
            msecond -= hour * 1000 * 60 * 60;
        }
        if (msecond >= 1000 * 60) {
            minute = (int) (msecond / (1000 * 60));
            msecond -= minute * 1000 * 60;
        }
        second = (int) (msecond / 1000);


        return formateNumber(hour) + ":" + formateNumber(minute) + ":" + formateNumber(second);
    }

    /**
     * 补齐为两位数字
     */
    private String formateNumber(int number) {
        // Pads to at least two digits, so 5 becomes "05"; a value of 100 or more prints in full.
        return String.format("%02d", number);
    }
}
