package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.elsanix.partner.memory.Activity_QuickClean;

/**
 * At the countdown's end the cleaning panel goes and the result shows the amount cleaned.
 */
public class CleanEndListener extends AnimatorListenerAdapter {
    public final Activity_QuickClean activity;
    public final int cleaned;

    public CleanEndListener(Activity_QuickClean activity, int cleaned) {
        this.activity = activity;
        this.cleaned = cleaned;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.llClearing.setVisibility(View.GONE);
        activity.llClearesult.setVisibility(View.VISIBLE);
        activity.tvMemoryNumResult.setText(cleaned + "MB");
    }
}
