/*
 * Copies the countdown animator's current value into the activity's number text on every frame.
 */
package anim;

import android.animation.ValueAnimator;

import com.elsanix.partner.memory.Activity_QuickClean;

/**
 * Shows each countdown value.
 */
public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Activity_QuickClean activity;

    public ProgressUpdateListener(Activity_QuickClean activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The boxed animated value is printed as it is, with no unit added.
        activity.tvMemoryNum.setText(String.valueOf(animation.getAnimatedValue()));
    }
}
