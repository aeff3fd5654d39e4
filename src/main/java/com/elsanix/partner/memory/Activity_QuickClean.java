/*
 * Plays a timed cleaning animation and reports usage events through MobclickAgent. initViews
 * starts an arc filling to 100 and a countdown from a random start to zero, both lasting 5000 ms,
 * with the countdown's updates and end handled by listener classes. It also starts a looping broom
 * animation and a one-second set of three fading bubbles. stopAnim cancels whichever of these is
 * still going, and it runs both from the back button and from onDestroy.
 */
package com.elsanix.partner.memory;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.elsanix.partner.R;
import com.elsanix.partner.base.BaseActivity;
import com.elsanix.partner.wdiget.ArcProgress;

import anim.AnimationEndListener;
import anim.CleanEndListener;
import anim.ProgressUpdateListener;

import util.WifiUtils;

public class Activity_QuickClean extends BaseActivity {
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.arcNum)
    public ArcProgress arcNum;
    @BindView(R.id.ivBesom)
    public ImageView ivBesom;
    @BindView(R.id.tvMemoryNum)
    public TextView tvMemoryNum;
    @BindView(R.id.llClearing)
    public LinearLayout llClearing;
    @BindView(R.id.tvMemoryNumResult)
    public TextView tvMemoryNumResult;
    @BindView(R.id.llClearesult)
    public LinearLayout llClearesult;
    @BindView(R.id.ivLittle)
    public ImageView ivLittle;
    @BindView(R.id.ivMiddle)
    public ImageView ivMiddle;
    @BindView(R.id.ivLarge)
    public ImageView ivLarge;
    public Animation besomAnimation;//扫把动画
    public ValueAnimator countdownAnimator;//随机数变换

    public String tag = Activity_QuickClean.class.getSimpleName();

    /**
     * Read from the "channel" extra; openByHome sets it to "home".
     */
    public String channel;
    public AnimatorSet cleanAnimatorSet;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_clean;
    }

    @Override

    public void initViews(Bundle savedInstanceState) {
        channel = getIntent().getStringExtra("channel");
        // A launch without the extra logs its own event before the common one below.
        if (TextUtils.isEmpty(channel)) {
            MobclickAgent.onEvent(this, "not_Memoryclean");
        }
        tvTitle.setText("快速清理");
        arcNum.animateProgress(100, 5000L);
        // The start value is also given to CleanEndListener, so the end handler gets the amount
        // that was counted down from.
        int initialCount = WifiUtils.randomInRange(500, 400);
        countdownAnimator = ValueAnimator.ofInt(initialCount, 0);
        countdownAnimator.setDuration(5000);
        countdownAnimator.start();
        // The listeners are attached after start(), but the end event comes on a later frame, so
        // it still reaches CleanEndListener.
        countdownAnimator.addUpdateListener(new ProgressUpdateListener(this));
        MobclickAgent.onEvent(this, "infastclean");
        countdownAnimator.addListener(new CleanEndListener(this, initialCount));
        besomAnimation = AnimationUtils.loadAnimation(this, R.anim.besom_anim);
        // With INFINITE repeat the broom never stops on its own; only the cancel in stopAnim ends
        // it.
        besomAnimation.setRepeatCount(Animation.INFINITE);
        besomAnimation.setRepeatMode(Animation.RESTART);
        besomAnimation.setDuration(1000);
        ivBesom.startAnimation(besomAnimation);

        cleanAnimatorSet = new AnimatorSet();
        // Each bubble view gets its own set, all three run together, and AnimationEndListener
        // receives the end.
        cleanAnimatorSet.playTogether(buildCleanAnimator(ivLittle), buildCleanAnimator(ivMiddle), buildCleanAnimator(ivLarge));
        cleanAnimatorSet.start();
        cleanAnimatorSet.addListener(new AnimationEndListener(this));
    }

    @Override
    public void handleBack() {
        onBackPressed();
    }

    /**
     * Builds a 1000 ms set that fades the view from opaque to clear while it grows to 1.2 times
     * its size and moves 50 px right and 20 px up.
     */
    public final AnimatorSet buildCleanAnimator(View v) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(v, "alpha", 1f, 0f);
        alphaAnimator.setDuration(1000);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(v, "scaleX", 1f, 1.2f);
        scaleXAnimator.setDuration(1000);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(v, "scaleY", 1f, 1.2f);
        scaleYAnimator.setDuration(1000);
        // ObjectAnimator upper-cases the first letter of the property name to find the setter, so
        // "TranslationY" drives setTranslationY.
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(v, "TranslationY", 0, -20f);
        translationYAnimator.setDuration(1000);
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(v, "TranslationX", 0, 50f);
        translationXAnimator.setDuration(1000);
        animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator,
                translationYAnimator, translationXAnimator);

        return animatorSet;
    }

    @OnClick(R.id.ivCleanBack)
    public void onClick() {
        // A running countdown means the user is leaving mid-clean; otherwise the countdown has
        // ended or never ran, and each case logs a different back event.
        if (countdownAnimator != null &&
                countdownAnimator.isRunning()) {
            MobclickAgent.onEvent(this, "infastclean.back");
        } else {
            MobclickAgent.onEvent(this, "fastcleansult.back");
        }
        onBackPressed();
        stopAnim();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAnim();
    }

    /**
     * Each check tests for null because the fields are set only in initViews, and tests the
     * running state so that finished animations are left alone.
     */
    public void stopAnim() {
        if (besomAnimation != null &&
                besomAnimation.hasStarted()) {
            besomAnimation.cancel();
        }
        if (countdownAnimator != null &&
                countdownAnimator.isRunning()) {
            countdownAnimator.cancel();
        }
        if (cleanAnimatorSet != null &&
                cleanAnimatorSet.isRunning()) {
            cleanAnimatorSet.cancel();
        }
    }


    /**
     * Launcher used from home: the "home" channel keeps initViews from logging not_Memoryclean.
     */
    public static void openByHome(Context mContext) {
        Intent intent = new Intent(mContext, Activity_QuickClean.class);
        intent.putExtra("channel", "home");
        mContext.startActivity(intent);
    }
}
