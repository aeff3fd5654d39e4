/*
 * Drives the loading indicator by rescheduling itself on the view's handler. Each run uses step
 * modulo 3 to pick one ordering of the three dot views, plays it, advances step, and posts itself
 * again.
 */
package animation;

import com.elsanix.partner.wdiget.LoadingIndicatorView;

/**
 * Lights the indicator's three dots in turn, one every 500 ms, while it runs.
 */
public class AnimationRunnable implements Runnable {
    public final LoadingIndicatorView view;

    public AnimationRunnable(LoadingIndicatorView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Once running is false, no further post is made, so the chain stops here.
        if (!view.running) {
            return;
        }
        // For example, step 4 gives 4 % 3 = 1, so the second dot leads, followed by the third and
        // then the first.
        switch (view.step % 3) {
            case 0:
                LoadingIndicatorView.playAnimation(view, view.mVfirst, view.mVsecond, view.mVthird);
                break;
            case 1:
                LoadingIndicatorView.playAnimation(view, view.mVsecond, view.mVthird, view.mVfirst);
                break;
            default:
                LoadingIndicatorView.playAnimation(view, view.mVthird, view.mVfirst, view.mVsecond);
                break;
        }
        view.step++;
        view.handler.postDelayed(this, 500L);
    }
}
