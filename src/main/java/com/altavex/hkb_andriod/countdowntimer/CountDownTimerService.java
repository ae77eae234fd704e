package com.altavex.hkb_andriod.countdowntimer;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts down in whole seconds on the main looper's clock, and can be paused and resumed. Only one
 * countdown exists at a time: getInstance stops the previous one.
 */
public class CountDownTimerService {
    public static final int PREPARE = 0;
    public static final int START = 1;
    public static final int PAUSE = 2;

    private static final long TICK = 1000;
    private static CountDownTimerService instance;

    private final CountDownTimerListener listener;
    private final long totalTime;
    private volatile long countingTime;
    private volatile int timerStatus = PREPARE;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    private CountDownTimerService(CountDownTimerListener listener, long totalTime) {
        this.listener = listener;
        this.totalTime = totalTime;
        this.countingTime = totalTime;
    }

    /**
     * @param totalTime length of the countdown in milliseconds
     */
    public static synchronized CountDownTimerService getInstance(CountDownTimerListener listener, long totalTime) {
        if (instance != null) {
            instance.stopCountDown();
        }
        instance = new CountDownTimerService(listener, totalTime);
        return instance;
    }

    /**
     * Starts or resumes; does nothing while already running or once the time is used up.
     */
    public synchronized void startCountDown() {
        if (tick != null || countingTime <= 0) {
            return;
        }
        tick = new Runnable() {
            @Override
            public void run() {
                countingTime = Math.max(0, countingTime - TICK);
                if (countingTime == 0) {
                    cancelTimer();
                    timerStatus = PREPARE;
                } else {
                    handler.postDelayed(this, TICK);
                }
                if (listener != null) {
                    listener.onChange();
                }
            }
        };
        handler.postDelayed(tick, TICK);
        timerStatus = START;
    }

    public synchronized void pauseCountDown() {
        cancelTimer();
        if (countingTime > 0) {
            timerStatus = PAUSE;
        }
    }

    /**
     * Stops and rewinds to the full time.
     */
    public synchronized void stopCountDown() {
        cancelTimer();
        countingTime = totalTime;
        timerStatus = PREPARE;
    }

    /**
     * Time left in milliseconds.
     */
    public long getCountingTime() {
        return countingTime;
    }

    public int getTimerStatus() {
        return timerStatus;
    }

    private synchronized void cancelTimer() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
