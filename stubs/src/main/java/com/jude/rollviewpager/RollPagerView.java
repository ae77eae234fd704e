// Stand-in for RollViewPager's RollPagerView (com.jude.rollviewpager), which no registry serves: a
// RelativeLayout holding a ViewPager that moves to the next page every play delay (paused while
// touched) and a hint view along its bottom edge.
package com.jude.rollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * The next runnable reschedules itself through startPlay, which posts only while attached, with an
 * adapter and a positive delay. Unlike RollViewPager's RollPagerView, which reads play delay, hint
 * and other settings from XML attributes and shows a point hint by default, this passes attrs only
 * to RelativeLayout, shows no hint until setHintView and always centres it.
 */
public class RollPagerView extends RelativeLayout {

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View hintView;
    private int playDelay;
    private boolean attached;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int item = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(item >= adapter.getCount() ? 0 : item);
            }
            startPlay();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) {
                    ((HintView) hintView).setCurrent(position);
                }
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        initHint();
        startPlay();
    }

    public void setHintView(HintView hint) {
        if (hintView != null) {
            removeView(hintView);
        }
        hintView = (View) hint;
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(hintView, params);
        initHint();
    }

    /** Sets the time between automatic page moves in ms; 0 or less stops them. */
    public void setPlayDelay(int delay) {
        playDelay = delay;
        startPlay();
    }

    /** Sets how long one page move takes, in ms. */
    public void setAnimationDurtion(final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (NoSuchFieldException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void initHint() {
        if (hintView != null && viewPager.getAdapter() != null) {
            ((HintView) hintView).initView(viewPager.getAdapter().getCount(), Gravity.CENTER);
            ((HintView) hintView).setCurrent(viewPager.getCurrentItem());
        }
    }

    private void startPlay() {
        handler.removeCallbacks(next);
        if (playDelay > 0 && viewPager.getAdapter() != null && attached) {
            handler.postDelayed(next, playDelay);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(next);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
