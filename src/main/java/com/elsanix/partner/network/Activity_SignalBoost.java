/*
 * Plays a timed signal-boost sequence on the main-thread handler. At start the Wi-Fi optimize row
 * enters and showProgress ticks the circular progress from 0 to 100. At 2000 ms the optimize
 * details expand and the hardware row enters. At 4000 ms the hardware details expand, a random
 * percentage is shown and posted on the event bus, and the testing panel shrinks away before the
 * result panel grows in and two one-shot frame animations play. onDestroy drops whatever handler
 * steps are still pending.
 */
package com.elsanix.partner.network;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.wifi.util.WifiHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.elsanix.partner.R;
import com.elsanix.partner.base.BaseActivity;
import com.elsanix.partner.wdiget.CircularProgressView;

import util.WifiUtils;

import event.EventBusHelper;

/**
 * @desc 信号增强动画
 */

public class Activity_SignalBoost extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_hardware_detail)
    public LinearLayout rlHardwareDetail;
    @BindView(R.id.ll_hardware)
    public LinearLayout llHardware;
    @BindView(R.id.rl_wifioptimize_detail)
    public LinearLayout rlWifioptimizeDetail;
    @BindView(R.id.ll_wifioptimize)
    public LinearLayout llWifiOptimize;
    @BindView(R.id.fl_testing)
    public FrameLayout flTesting;
    @BindView(R.id.fl_testresult)
    public FrameLayout flTestresult;
    @BindView(R.id.tv_testresult)
    public TextView tvTestresult;
    @BindView(R.id.tv_current_task)
    public TextView tvCurrenttask;
    @BindView(R.id.progress_view)
    public CircularProgressView mProgressView;
    @BindView(R.id.iv_complete_anim)
    public ImageView ivcompleteanim;
    @BindView(R.id.iv_twinkle)
    public ImageView ivtwinkle;
    public WifiHelper wifiHelper;
    /**
     * Main-looper handler that carries every timed step and progress tick, so all view work runs
     * on the UI thread and onDestroy can cancel everything in one call.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Next value for the progress view, advanced only by showProgress.
     */
    public int progress;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_signalboost;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        wifiHelper = new WifiHelper(this);
        tvTitle.setText(WifiUtils.normalizeSsid(wifiHelper.getCurrentSsid()));
        MobclickAgent.onEvent(this, "inboostsignal");
        llWifiOptimize.setVisibility(View.VISIBLE);
        llWifiOptimize.startAnimation(createEnterAnimation());
        // Second stage, two seconds after the first row appears.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateExpand(rlWifioptimizeDetail, 348);
                llHardware.setVisibility(View.VISIBLE);
                llHardware.startAnimation(createEnterAnimation());
            }
        }, 2000);

        // Final stage at 4000 ms, close to when the progress ticks reach 100.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateExpand(rlHardwareDetail, 116);
                // A percentage drawn by WifiUtils.randomInRange with bounds 99 and 95; the same
                // value goes to the event bus and to the label.
                int intensity = WifiUtils.randomInRange(99, 95);
                EventBusHelper.post("signalboost", intensity);
                tvCurrenttask.setText("已将您的信号增强至" + intensity + "%");
                AnimatorSet set = new AnimatorSet();
                // flTesting fades and shrinks from full size through half to nothing, with all
                // three animators lasting 500 ms and playing together.
                ObjectAnimator alpha = ObjectAnimator.ofFloat(flTesting, "alpha", 1, 0.5f, 0);
                alpha.setDuration(500);
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(flTesting, "scaleX", 1, 0.5f, 0);
                scaleX.setDuration(500);
                ObjectAnimator scaleY = ObjectAnimator.ofFloat(flTesting, "scaleY", 1, 0.5f, 0);
                scaleY.setDuration(500);
                set.playTogether(alpha, scaleX, scaleY);
                set.start();
                // The listener is attached after start but still gets the end callback, because
                // the 500 ms set finishes on a later frame.
                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Hides the shrunk panel so it stops taking space before the result panel
                        // is shown.
                        flTesting.setVisibility(View.GONE);
                        AnimatorSet set = new AnimatorSet();
                        flTestresult.setVisibility(View.VISIBLE);
                        tvTestresult.setVisibility(View.VISIBLE);
                        MobclickAgent.onEvent(getApplicationContext(), "boostsignal_result");
                        // The result panel starts at half opacity and half scale and grows to full
                        // over 500 ms.
                        ObjectAnimator alpha = ObjectAnimator.ofFloat(flTestresult, "alpha", 0.5f, 1);
                        alpha.setDuration(500);
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(flTestresult, "scaleX", 0.5f, 1.0f);
                        scaleX.setDuration(500);
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(flTestresult, "scaleY", 0.5f, 1.0f);
                        scaleY.setDuration(500);
                        set.playTogether(alpha, scaleX, scaleY);
                        set.start();
                        set.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                // Both image views need AnimationDrawable backgrounds or these
                                // casts throw; setOneShot(true) makes each play its frames once
                                // and stay on the last one.
                                AnimationDrawable completeAnim = (AnimationDrawable) ivcompleteanim.getBackground();
                                completeAnim.setOneShot(true);
                                completeAnim.start();
                                AnimationDrawable twinkleAnim = (AnimationDrawable) ivtwinkle.getBackground();
                                twinkleAnim.setOneShot(true);
                                twinkleAnim.start();
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });

            }
        }, 4000);
        showProgress();

    }

    @Override
    public void handleBack() {
        onBackPressed();
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        MobclickAgent.onEvent(this, "inboostsignal.back");
        onBackPressed();
    }

    /**
     * Each tick is posted 40 ms after the previous one and schedules the next before drawing, and
     * the value shown is progress before the increment. The ticks show 0 through 100, which is 101
     * ticks or about 4 s, and the last one leaves progress at 101.
     */
    public void showProgress() {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Ticks until the value set reaches 100.
                if (progress < 100) {
                    showProgress();
                }
                mProgressView.setProgress(progress++);
            }
        }, 40);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending steps and progress ticks when the screen is left.
        handler.removeCallbacksAndMessages(null);
    }

    public static void openBySafeTest(Context context) {
        Intent intent = new Intent(context, Activity_SignalBoost.class);
        context.startActivity(intent);
    }
}
