/*
 * Animates one heart image along a quadratic Bézier curve from a start point to an end point over
 * 1.5 seconds, then detaches it. Callers add the view to a parent, set both points and then call
 * startLoveAnimation. The points must be set first because the control point is computed from them
 * when the animation starts.
 */
package com.altavex.hkb_andriod.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.altavex.hkb_andriod.R;

/**
 * A heart that floats from the start point to the end point on a curve, growing and fading, and
 * then removes itself from its parent. Positions are in the parent's pixels.
 */
public class LoveAnimView extends ImageView {
    private Point startPosition = new Point();
    private Point endPosition = new Point();

    public LoveAnimView(Context context) {
        super(context);
        setImageResource(R.drawable.ic_favorite_black_24dp);
    }

    public void setStartPosition(Point startPosition) {
        this.startPosition = startPosition;
    }

    public void setEndPosition(Point endPosition) {
        this.endPosition = endPosition;
    }

    public void startLoveAnimation() {
        // The curve bends sideways through a point beside the straight line's middle.
        final float controlX = (startPosition.x + endPosition.x) / 2f + 150;
        final float controlY = (startPosition.y + endPosition.y) / 2f;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame applies the Bézier formula with u = 1 - t. The size doubles as t
                // reaches 1 and the alpha falls to 0, so the heart is invisible by the time it is
                // removed.
                float t = (float) animation.getAnimatedValue();
                float u = 1 - t;
                setTranslationX(u * u * startPosition.x + 2 * u * t * controlX + t * t * endPosition.x);
                setTranslationY(u * u * startPosition.y + 2 * u * t * controlY + t * t * endPosition.y);
                setScaleX(1 + t);
                setScaleY(1 + t);
                setAlpha(u);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view removes itself only while it still has a ViewGroup parent, so a heart
                // that was already detached is left alone.
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(LoveAnimView.this);
                }
            }
        });
        animator.start();
    }
}
