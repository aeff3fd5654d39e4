/*
 * Shows a three-view loading indicator. start() makes the view visible and posts an
 * AnimationRunnable, given this view, on a main-thread Handler. stop() hides the view and clears
 * that handler's queue. playAnimation runs a single 500 ms pass that brightens and pulses the
 * first view while dimming the other two. The running flag and step counter are public, so code
 * outside this class, such as that runnable, can reach them.
 */
package com.elsanix.partner.wdiget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elsanix.partner.R;

import java.util.Objects;

import animation.AnimationRunnable;

public class LoadingIndicatorView extends LinearLayout {

    @BindView(R.id.v_first)
    public View mVfirst;
    @BindView(R.id.v_second)
    public View mVsecond;
    @BindView(R.id.v_third)
    public View mVthird;

    /**
     * Bound to the main looper so that posted runnables run on the UI thread, where views may be
     * changed; stop() clears everything posted here.
     */
    public Handler handler;

    public boolean running;
    public int step;

    /**
     * Both constructors repeat the same setup, so a change in one must be copied to the other.
     */
    public LoadingIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.handler = new Handler(Looper.getMainLooper());
        this.running = true;
        this.step = 0;
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // returned view is this view itself, which ButterKnife then binds.
        View view = inflater.inflate(R.layout.view_loading_indicator, this,true);
        ButterKnife.bind(this, view);
    }

    public LoadingIndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.handler = new Handler(Looper.getMainLooper());
        this.running = true;
        this.step = 0;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_loading_indicator, this,true);
        ButterKnife.bind(this, view);
    }

    /**
     * Sets running again, so a start() after stop() animates too, and schedules one runnable 500 ms
     * out.
     */
    public void start() {
        this.running = true;
        this.handler.postDelayed(new AnimationRunnable(this), 500L);
        setVisibility(View.VISIBLE);
    }

    public void stop() {
        this.running = false;
        setVisibility(View.GONE);
        // Passing null removes every pending callback and message on this handler, including the
        // runnable posted by start().
        this.handler.removeCallbacksAndMessages(null);
    }

    public static void playAnimation(LoadingIndicatorView loadingIndicatorView, View first, View second, View third) {
        // The indicator itself is only null-checked here; the three views passed in are what get
        // animated.
        Objects.requireNonNull(loadingIndicatorView);
        ObjectAnimator firstAlpha = ObjectAnimator.ofFloat(first, "alpha", 0.5F, 1.0F);
        // The scale keyframes 0.5, 1.2 and 1.0 make the first view grow past its size and then
        // settle back.
        ObjectAnimator firstScaleX = ObjectAnimator.ofFloat(first, "scaleX", 0.5F, 1.2F, 1.0F);
        ObjectAnimator firstScaleY = ObjectAnimator.ofFloat(first, "scaleY", 0.5F, 1.2F, 1.0F);
        ObjectAnimator secondAlpha = ObjectAnimator.ofFloat(second, "alpha", 1.0F, 0.5F);
        ObjectAnimator thirdAlpha = ObjectAnimator.ofFloat(third, "alpha", 1.0F, 0.5F);
        AnimatorSet animatorSet = new AnimatorSet();
        // A duration set on the AnimatorSet applies to each of the five child animators, so all of
        // them run together for 500 ms, the same as start()'s delay.
        animatorSet.setDuration(500L);
        animatorSet.playTogether(firstAlpha, firstScaleX, firstScaleY, secondAlpha, thirdAlpha);
        animatorSet.start();
    }

}
