/*
 * Shows a three-step progress dialog that advances on a fixed timer; nothing else in the class
 * changes the steps. initViews starts an endless spinner on each step icon, then posts three
 * main-thread tasks at 1, 2 and 3 seconds. Each task swaps its step's label and icon for a
 * finished state and cancels that step's spinner, and the last one also closes the dialog. The
 * bound view fields must already be set when initViews runs, since it uses all of them.
 */
package com.elsanix.partner.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.elsanix.partner.R;

import base.BaseDialog;

public class Dialog_Connecting extends BaseDialog {
    @BindView(R.id.tv_wifiname)
    public TextView tvWifiname;
    @BindView(R.id.tv_init)
    public TextView tvInit;
    @BindView(R.id.iv_init)
    public ImageView ivInit;
    @BindView(R.id.tv_init_net)
    public TextView tvInitNet;
    @BindView(R.id.iv_init_net)
    public ImageView ivInitNet;
    @BindView(R.id.tv_init_connect)
    public TextView tvInitConnect;
    @BindView(R.id.iv_init_connect)
    public ImageView ivInitConnect;
    /**
     * Tied to the main looper, so the posted tasks touch views on the UI thread whichever thread
     * builds the dialog.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public Dialog_Connecting(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Config buildConfig() {
        Config config = new Config();
        config.layoutId = R.layout.dialog_connecting;
        config.cancelable = false;
        config.gravity = Gravity.CENTER;
        config.fullWidth = true;
        config.fullHeight = false;
        return config;
    }

    @Override
    public void initViews() {
        tvWifiname.setText("正在连接");
        // One linear turn every 1000 ms gives a steady spin, and INFINITE repeats keep it going
        // until its step task cancels it. So this icon makes one full turn, the second two and the
        // third three.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(ivInit, "rotation", 0.0f, 360.0f);
        rotation.setDuration(1000);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.start();
        // Registering after start() is harmless because only onAnimationEnd does any work.
        rotation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android calls onAnimationEnd after a cancel. So when the step task cancels this
                // spinner, the icon, which already shows the done image, is set back upright
                // instead of stopping at a partial angle.
                ivInit.setRotation(0f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        ObjectAnimator rotation2 = ObjectAnimator.ofFloat(ivInitNet, "rotation", 0.0f, 360.0f);
        rotation2.setDuration(1000);
        rotation2.setRepeatCount(ValueAnimator.INFINITE);
        rotation2.setInterpolator(new LinearInterpolator());
        rotation2.start();
        rotation2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ivInitNet.setRotation(0f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        ObjectAnimator rotation3 = ObjectAnimator.ofFloat(ivInitConnect, "rotation", 0.0f, 360.0f);
        rotation3.setDuration(1000);
        rotation3.setRepeatCount(ValueAnimator.INFINITE);
        rotation3.setInterpolator(new LinearInterpolator());
        rotation3.start();
        rotation3.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ivInitConnect.setRotation(0f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Each step is shown as finished one second after the previous one
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Replaces this step's label with a completed message and its icon with
                // ic_step_done before stopping the spinner; the two later steps do the same.
                tvInit.setText("初始化完成");
                ivInit.setImageResource(R.mipmap.ic_step_done);
                rotation.cancel();
            }
        }, 1000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvInitNet.setText("检测网络环境完成");
                ivInitNet.setImageResource(R.mipmap.ic_step_done);
                rotation2.cancel();
            }
        }, 2000);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvInitConnect.setText("连接WiFi完成");
                ivInitConnect.setImageResource(R.mipmap.ic_step_done);
                rotation3.cancel();
                // Skips dismiss when the dialog is no longer showing by the 3000 ms mark.
                if (isShowing()) {
                    dismiss();
                }
            }
        }, 3000);
    }
}
