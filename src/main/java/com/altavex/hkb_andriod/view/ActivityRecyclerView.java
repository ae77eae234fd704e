package com.altavex.hkb_andriod.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

import cn.droidlover.xrecyclerview.XRecyclerView;

/**
 * The follow-up list of an activity: an XRecyclerView whose rows rise and fade in one after
 * another whenever scheduleLayoutAnimation() is called.
 */
public class ActivityRecyclerView extends XRecyclerView {

    public ActivityRecyclerView(Context context) {
        this(context, null);
    }

    public ActivityRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AnimationSet rowIn = new AnimationSet(true);
        rowIn.addAnimation(new AlphaAnimation(0, 1));
        rowIn.addAnimation(new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0.5f, TranslateAnimation.RELATIVE_TO_SELF, 0));
        rowIn.setDuration(300);
        // Each row starts a fifth of the duration after the one above it.
        setLayoutAnimation(new LayoutAnimationController(rowIn, 0.2f));
    }
}
