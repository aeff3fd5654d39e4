/*
 * Restarts the activity's clean animator set whenever the animation this listener is attached to
 * ends.
 */
package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.elsanix.partner.memory.Activity_QuickClean;

/**
 * Plays the three-image burst again while the countdown runs.
 */
public class AnimationEndListener extends AnimatorListenerAdapter {
    public final Activity_QuickClean activity;

    public AnimationEndListener(Activity_QuickClean activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A null or finished countdown means no restart, so the loop stops after the current pass.
        if (activity.countdownAnimator != null && activity.countdownAnimator.isRunning()) {
            activity.cleanAnimatorSet.start();
        }
    }
}
