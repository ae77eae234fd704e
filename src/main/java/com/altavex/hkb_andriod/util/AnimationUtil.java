package com.altavex.hkb_andriod.util;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * Slide and fade for the course category drop-down. fromYDelta is where the content starts
 * (in) or ends (out), in pixels.
 */
public class AnimationUtil {
    private static final int DURATION = 500;

    public static Animation createInAnimation(Context context, int fromYDelta) {
        AnimationSet set = new AnimationSet(context, null);
        set.addAnimation(new TranslateAnimation(0, 0, fromYDelta, 0));
        set.addAnimation(new AlphaAnimation(0, 1));
        set.setDuration(DURATION);
        return set;
    }

    public static Animation createOutAnimation(Context context, int fromYDelta) {
        AnimationSet set = new AnimationSet(context, null);
        set.addAnimation(new TranslateAnimation(0, 0, 0, fromYDelta));
        set.addAnimation(new AlphaAnimation(1, 0));
        set.setDuration(DURATION);
        // Keeps the content hidden until the caller dismisses the window.
        set.setFillAfter(true);
        return set;
    }
}
