package com.altavex.hkb_andriod.activity;

import android.view.MotionEvent;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.XActivity;

/**
 * An XActivity that closes when the user swipes right from the left edge of the screen, unless
 * setSwipeBackEnable(false) turned that off.
 */
public abstract class XSwipeActivity<P extends IPresent> extends XActivity<P> {
    /** Width of the edge a swipe must start in, in dp. */
    private static final int EDGE_DP = 24;

    private boolean swipeBackEnable = true;
    private boolean tracking;
    private float downX;
    private float downY;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBackEnable) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    tracking = downX < EDGE_DP * getResources().getDisplayMetrics().density;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX;
                    // A third of the width to the right, and mostly sideways.
                    if (tracking && dx > getWindow().getDecorView().getWidth() / 3f
                            && dx > 2 * Math.abs(ev.getY() - downY)) {
                        tracking = false;
                        // The views that saw the press are told the gesture is over.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        finish();
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    tracking = false;
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
