package com.altavex.hkb_andriod.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Pages fade as they leave the centre, down to half opacity one page away.
 */
public class AlphaPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - offset * (1f - MIN_ALPHA));
    }
}
