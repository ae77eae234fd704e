/*
 * Plays an Aliyun on-demand video whose id and access keys come from the launching intent, and
 * keeps the screen on while it plays. For users whose stored type is 2, a countdown starts once
 * the player is prepared, and its length is a percentage of the video's duration. Timer callbacks
 * go through mHandler to the UI thread, and when the counting time reads 0 the presenter is asked
 * to save the viewing time. onResume, onStop and onDestroy restart, pause and stop that shared
 * timer, and the static isActive flag tracks whether the app came back from the background. The
 * result methods show toasts, or a blocking login dialog for error code 4.
 */
package com.altavex.hkb_andriod.activity.home;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.aliyun.vodplayer.media.AliyunDataSource;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.altavex.hkb_andriod.R;
import com.altavex.hkb_andriod.activity.XSwipeActivity;
import com.altavex.hkb_andriod.activity.my.LoginActivity;
import com.altavex.hkb_andriod.countdowntimer.CountDownTimerListener;
import com.altavex.hkb_andriod.countdowntimer.CountDownTimerService;
import com.altavex.hkb_andriod.model.Httpresults;
import com.altavex.hkb_andriod.present.home.VideoTimeP;
import com.altavex.hkb_andriod.util.ToastUtil;
import com.altavex.hkb_andriod.view.LoginDialog;

import java.util.List;

public class CourseAlivideoActivity extends XSwipeActivity<VideoTimeP> {

    private AliyunVodPlayerView mAliyunVodPlayerView;
    private String accessKeyId;
    private String accessKeySecret;
    private String yunVideoId ;
    /**
     * Percentage of the video duration the user must watch, kept as a string and parsed with
     * Float.valueOf in onPrepared, so it must be numeric.
     */
    private String residenceTime;
    private String playkey = "YOUR_PLAY_KEY";
    private String accessToken;
    /**
     * Passed unchanged to saveVideoTime; nothing in this class changes it from 1.
     */
    private int isSubmitComment = 1;
    private int videosId;
    /**
     * Read from shared preferences; only the value 2 creates the countdown, so for every other
     * value countDownTimerService stays null and all timer calls are skipped.
     */
    private int type = 0;
    /**
     * Countdown length in whole seconds, set in onPrepared.
     */
    private long alltime;

    @Override
    public void initData(Bundle savedInstanceState) {

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//设置屏幕常亮

        SharedPref sp = SharedPref.getInstance(this);
        accessToken = sp.getString("token","");
        type = sp.getInt("type",0);
        // getStringExtra returns null for a missing extra, and Integer.valueOf then throws
        // NumberFormatException, so the caller must pass videosId as a numeric string.
        videosId = Integer.valueOf(getIntent().getStringExtra("videosId"));
        yunVideoId = getIntent().getStringExtra("yunVideoId");
        accessKeyId = getIntent().getStringExtra("accessKeyId");
        accessKeySecret = getIntent().getStringExtra("accessKeySecret");
        residenceTime = getIntent().getStringExtra("residenceTime");

        mAliyunVodPlayerView = (AliyunVodPlayerView) findViewById(R.id.video_view);

        mAliyunVodPlayerView.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                mAliyunVodPlayerView.start();
                // The duration is scaled by the percentage and divided by 1000 to get seconds,
                // then truncated by the long cast. For example, a 600000 ms video with
                // residenceTime "30" gives 600000*30/100/1000 = 180.
                alltime = (long) (Float.valueOf(mAliyunVodPlayerView.getDuration()) * Float.valueOf(residenceTime)/100/1000);

                if(type == 2){
                    // The timer is created only here, after preparation, so onResume before the
                    // video is ready finds it null. Seconds are multiplied back to milliseconds,
                    // so 180 becomes 180000 and any fraction lost in the cast is not restored.
                    countDownTimerService = CountDownTimerService.getInstance(new MyCountDownLisener(),alltime * 1000);
                    initServiceCountDownTimerStatus();
                    countDownTimerService.startCountDown();
                }
            }
        });

        mAliyunVodPlayerView.setOnInfoListener(new IAliyunVodPlayer.OnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {

            }
        });

        mAliyunVodPlayerView.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            @Override
            public void onError(int what, int extra, String message) {

            }
        });

        mAliyunVodPlayerView.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Null when type isn't 2 or the video never prepared.
                if(countDownTimerService!=null){
                    countDownTimerService.stopCountDown();
                }
            }
        });
        mAliyunVodPlayerView.enableNativeLog();

        // The data source is assembled from the intent extras and set before browseVideo; playback
        // itself begins in onPrepared through start().
        AliyunDataSource.AliyunDataSourceBuilder aliyunDataSourceBuilder = new AliyunDataSource.AliyunDataSourceBuilder(this);
        aliyunDataSourceBuilder.setAccessKeySecret(accessKeySecret);
        aliyunDataSourceBuilder.setVideoId(yunVideoId);
        aliyunDataSourceBuilder.setAccessKeyId(accessKeyId);
        aliyunDataSourceBuilder.setPlayKey(playkey);
        aliyunDataSourceBuilder.setQuality("OD");
        AliyunDataSource aliyunDataSource = aliyunDataSourceBuilder.build();
        mAliyunVodPlayerView.setDataSource(aliyunDataSource);
        // Reports the view with the token and video id on every initData, whatever the user type.
        getP().browseVideo(accessToken,videosId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coursealivideo;
    }

    @Override
    public VideoTimeP newP() {
        return new VideoTimeP();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onResume();
        }

        // isActive starts false, so the first resume just sets it and finds no timer yet. After
        // onStop has cleared it because the app went to the background, this branch resumes the
        // countdown.
        if (!isActive) {
            isActive = true;
            // App启动或者APP从后台返回过来 此时处于启动状态，或者是恢复继续计时状态
            if (countDownTimerService != null) {
                countDownTimerService.startCountDown();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onStop();
        }

        // APP转入后台 处于后台状态
        if (!isAppOnForeground()) {
            isActive = false;
            // 处于后台状态
            if (countDownTimerService != null) {
                countDownTimerService.pauseCountDown();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mAliyunVodPlayerView != null) {
            // The orientation is read from the current resources rather than newConfig. Both
            // branches make the player MATCH_PARENT and differ only in the fullscreen flags,
            // system UI and screen mode, while other orientation values change nothing.
            int mCurrentOrientation = getResources().getConfiguration().orientation;
            if (mCurrentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                // View.VISIBLE is 0, so this clears the hide-navigation and fullscreen UI flags
                // set in the landscape branch.
                mAliyunVodPlayerView.setSystemUiVisibility(View.VISIBLE);
                ViewGroup.LayoutParams aliVcVideoViewLayoutParams = mAliyunVodPlayerView.getLayoutParams();
                aliVcVideoViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                mAliyunVodPlayerView.changeScreenMode(AliyunScreenMode.Small);
            } else if (mCurrentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
                ViewGroup.LayoutParams aliVcVideoViewLayoutParams = mAliyunVodPlayerView.getLayoutParams();
                aliVcVideoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                aliVcVideoViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                mAliyunVodPlayerView.changeScreenMode(AliyunScreenMode.Full);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.onDestroy();
        }
        // Stopped after the player is torn down; null for users whose type isn't 2.
        if(countDownTimerService !=null){
            countDownTimerService.stopCountDown();
        }
    }

    /**
     * A null error shows nothing; NoConnectError gets the network message and every other type the
     * generic retry message.
     */
    public void showError(NetError error) {
        if(error != null){
            switch (error.getType()){
                case NetError.NoConnectError: // 无网络连接
                    ToastUtil.makeText(this, "请检查网络！", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    ToastUtil.makeText(this, "连接失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    }

    public void showError(int errorValue, String error) {
        // Code 4 is the signed-in-elsewhere case named in the dialog text. The dialog can't be
        // cancelled, so the user can only confirm and go to login.
        if(errorValue == 4){
            LoginDialog loginDialog = new LoginDialog(this);
            ((TextView) loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loginDialog.dismiss();
                    // NEW_TASK with CLEAR_TASK discards the existing task, so Back cannot return
                    // to this video after logging in again.
                    Router.newIntent(CourseAlivideoActivity.this)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .to(LoginActivity.class)
                            .launch();
                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        }else {
            ToastUtil.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
    }

    public void showData(Httpresults data) {

    }

    /**
     * Shows the reward message; the result data isn't read.
     */
    public void showTimeData(Httpresults data) {
        ToastUtil.makeText(this, "阅读达到一定时间，您已成功获取红币", Toast.LENGTH_LONG).show();
    }

    /**
     * Same handling as showError(int, String), except the plain error uses a long toast.
     */
    public void showTimeError(int returnValue, String error) {
        if(returnValue == 4){
            LoginDialog loginDialog = new LoginDialog(this);
            ((TextView) loginDialog.getTextView()).setText("您的账号在别的设备登录，如果您不知道谁在登录，请尽快修改密码！");
            loginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loginDialog.dismiss();
                    Router.newIntent(CourseAlivideoActivity.this)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            .to(LoginActivity.class)
                            .launch();

                }
            });
            loginDialog.setCancelable(false);
            loginDialog.show();
        }else {
            ToastUtil.makeText(this, error, Toast.LENGTH_LONG).show();
        }
    }


    /********************************************************************
     * 设置计时器
     ********************************************************************/

    private CountDownTimerService countDownTimerService;

    /**
     * Static, so every instance of this activity, and any other class, shares one foreground flag.
     */
    public static boolean isActive = false;

    // 服务中不能操作UI
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2: // 计时变化
                    // Only a reading of exactly 0 triggers the save; other changes are ignored. If
                    // the timer reports 0 more than once, saveVideoTime is sent each time.
                    if(countDownTimerService.getCountingTime() == 0){
                        // push data
                        getP().saveVideoTime(accessToken,videosId,isSubmitComment);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    // 计时相关 （计时类型—影片）
    private class MyCountDownLisener implements CountDownTimerListener {

        @Override
        public void onChange() {
            // The listener only posts message 2, leaving the counting-time check to mHandler on
            // the UI thread.
            mHandler.sendEmptyMessage(2); // Call Back
        }

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_timer; item selection is left entirely to the superclass.
        getMenuInflater().inflate(R.menu.menu_timer, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void initServiceCountDownTimerStatus() {
        switch (countDownTimerService.getTimerStatus()) {
            default:
                break;
        }
    }

    /**
     * APP 是否处于前台状态
     *
     * @return true 就是在APP前台
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the
        // device

        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Matched against each running process name to find this app's own process.
        String packageName = getApplicationContext().getPackageName();

        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        // A null process list counts as background, so onStop will pause the countdown.
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Splits milliseconds into hours, minutes and seconds by repeated division and subtraction.
     * For example, 3725000 gives 1 hour, leaving 125000; then 2 minutes, leaving 5000; then 5
     * seconds, so the result is "01:02:05".
     */
    private String formateTimer(long time) {
        int timeHourInt = 0;
        int timeMinuInt = 0;
        int timeSecoInt = 0;

        if (time >= 1000 * 60 * 60) {
            timeHourInt = (int) (time / (1000 * 60 * 60));
            time = time - timeHourInt * (1000 * 60 * 60);
        }
        if (time >= 1000 * 60) {
            timeMinuInt = (int) (time / (1000 * 60));
            time = time - timeMinuInt * (1000 * 60);
        }

        timeSecoInt = (int) (time / 1000);

        return formateNumber(timeHourInt) + ":" + formateNumber(timeMinuInt) + ":" + formateNumber(timeSecoInt);
    }

    /**
     * 将计时时间每一项调整为两位数显示
     *
     * @param time 原时间
     * @return 调整后的时间
     */
    private String formateNumber(int time) {
        // Pads to at least two digits; 7 becomes "07", while values of 100 or more print all their
        // digits.
        return String.format("%02d", time);
    }

}
