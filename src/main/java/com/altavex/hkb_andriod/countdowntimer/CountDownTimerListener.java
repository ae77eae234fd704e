package com.altavex.hkb_andriod.countdowntimer;

/**
 * Called from the timer thread on every tick, the last time with 0 left.
 */
public interface CountDownTimerListener {
    void onChange();
}
