package com.altavex.hkb_andriod.countdowntimer;

/**
 * Called on the main thread on every tick, the last time with 0 left.
 */
public interface CountDownTimerListener {
    void onChange();
}
