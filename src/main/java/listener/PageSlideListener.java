package listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.elsanix.partner.network.Activity_WifiTest;

/**
 * The speed test's page slide: the results page shows as it slides in, the test page is gone at
 * the end.
 */
public class PageSlideListener extends AnimatorListenerAdapter {
    public final Activity_WifiTest activity;

    public PageSlideListener(Activity_WifiTest activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.llPage2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.llPage1.setVisibility(View.GONE);
        activity.llPage2.setVisibility(View.VISIBLE);
    }
}
