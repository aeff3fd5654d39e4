package com.elsanix.partner.wdiget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * An open dial (270 degrees, gap at the bottom) filled from 0 to 100.
 */
public class ArcProgress extends CircularProgressView {

    public ValueAnimator animator;

    public ArcProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        startAngle = 135f;
        fullSweep = 270f;
    }

    /**
     * Moves from the current value to percent over ms.
     */
    public void animateProgress(int percent, long ms) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(progress, percent);
        animator.setDuration(ms);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
