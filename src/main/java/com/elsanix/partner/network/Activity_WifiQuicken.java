/*
 * Shows the current Wi-Fi name and a signal value derived from its RSSI, then plays a timed
 * animation sequence on a main-thread handler. Runnables at 2, 4 and 6 seconds each expand a
 * detail row and update the task text. The last one stops the rocket and cloud animations and
 * shrinks the testing panel away; after that, it grows the result panel, showing a random
 * percentage, and plays two one-shot frame animations. onDestroy removes the pending runnables and
 * stops the animations.
 */
package com.elsanix.partner.network;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.wifi.util.WifiHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.elsanix.partner.R;
import com.elsanix.partner.base.BaseActivity;

import util.WifiUtils;

public class Activity_WifiQuicken extends BaseActivity {

	@BindView(R.id.tv_title)
	public TextView mTvtitle;
	@BindView(R.id.tv_currenttask)
	public TextView mTvCurrenttask;

	@BindView(R.id.iv_tocket)
	public ImageView ivTocket;
	@BindView(R.id.iv_cloud)
	public ImageView ivCloud;

	@BindView(R.id.fl_testing)
	public FrameLayout flTesting;
	@BindView(R.id.fl_testresult)
	public FrameLayout flTestresult;

	@BindView(R.id.tv_testresult)
	public TextView tvTestresult;
	@BindView(R.id.tv_intensitystate)
	public TextView tvIntensitystate;
	@BindView(R.id.tv_intensity)
	public TextView tvIntensity;

	@BindView(R.id.ll_netquicken)
	public ViewGroup llnetquicken;
	@BindView(R.id.ll_operators)
	public ViewGroup lloperators;
	@BindView(R.id.ll_router)
	public ViewGroup llrouter;

	@BindView(R.id.rl_netquicken_detail)
	public ViewGroup rlnetquickendetail;
	@BindView(R.id.rl_operators_detail)
	public ViewGroup rloperatorsdetail;
	@BindView(R.id.rl_router_detail)
	public ViewGroup rlrouterdetail;

	@BindView(R.id.tv_quicken_detail)
	public TextView tvQuickenDetail;

	@BindView(R.id.iv_complete_anim)
	public ImageView ivcompleteanim;
	@BindView(R.id.iv_twinkle)
	public ImageView ivtwinkle;

	public Handler handler = new Handler(Looper.getMainLooper());

	public AnimationDrawable tocketAnim;
	public AnimationDrawable cloudAnim;

	//wifi帮助类
	public WifiHelper wifiHelper;

	public static void openByHome(Context context){
		Intent intent = new Intent(context, Activity_WifiQuicken.class);
		context.startActivity(intent);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_quicken;
	}

	@Override
	public void initViews(Bundle savedInstanceState) {

		MobclickAgent.onEvent(this, "1up");

		mTvtitle.setText("WiFi网络加速");
		mTvCurrenttask.setText("网络链接提升...");

		wifiHelper = new WifiHelper(this);

		tvTestresult.setText(WifiUtils.normalizeSsid(wifiHelper.getCurrentSsid()));

		WifiInfo wifiInfo = wifiHelper.connectionInfo;
		int rssi = wifiInfo == null ? -100:wifiInfo.getRssi();
		// The signal value is 100 minus |RSSI|: -45 dBm gives 55 ("good"), and -70 gives 30. With
		// no connection info, RSSI is taken as -100, which shows 0, as does RSSI below -100.
		int intensity = Math.max(0, 100-Math.abs(rssi));

		// The good label needs an intensity strictly above 50, so -50 dBm gives exactly 50 and
		// shows 信号不佳.
		tvIntensitystate.setText(50 < intensity && intensity <= 100 ? "信号良好" : "信号不佳");
		tvIntensity.setText("网络信号值"+intensity+"%");

		// The ivTocket and ivCloud backgrounds must be AnimationDrawables or these casts fail;
		// stopAnim stops both animations later.
		tocketAnim = (AnimationDrawable) ivTocket.getBackground();
		tocketAnim.start();

		cloudAnim = (AnimationDrawable) ivCloud.getBackground();
		cloudAnim.start();
		llnetquicken.setVisibility(View.VISIBLE);
		llnetquicken.startAnimation(createEnterAnimation());
		// All three delays count from initViews rather than from each other, so the stages start 2
		// s apart however long each expand takes.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				//网络加速
				animateExpand(rlnetquickendetail, 232);

				lloperators.setVisibility(View.VISIBLE);
				lloperators.startAnimation(createEnterAnimation());
				//运营商
				mTvCurrenttask.setText("运行商稳定性检测...");
			}
		}, 2000);
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				//运营商检测
				animateExpand(rloperatorsdetail, 57);

				llrouter.setVisibility(View.VISIBLE);
				llrouter.startAnimation(createEnterAnimation());
				mTvCurrenttask.setText("路由器连接检测...");
			}
		}, 4000);

		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				//路由器检测完毕
				animateExpand(rlrouterdetail, 116);

				mTvCurrenttask.setVisibility(View.GONE);

				// stopAnim checks isRunning, so calling it here and again in onDestroy is
				// harmless.
				stopAnim();

				//testing界面缩小透明，自动消失
				final AnimatorSet dismisanim = new AnimatorSet();
				// Alpha and both scales go from 1 to 0.5 to 0 together over 500 ms, so the panel
				// fades as it shrinks toward its pivot.
				ObjectAnimator alphaAinm = ObjectAnimator.ofFloat(flTesting, "alpha", 1f, 0.5f, 0.0f);
				alphaAinm.setDuration(500);
				ObjectAnimator scaleXAinm = ObjectAnimator.ofFloat(flTesting, "scaleX", 1f, 0.5f, 0.0f);
				scaleXAinm.setDuration(500);
				ObjectAnimator scaleYAinm = ObjectAnimator.ofFloat(flTesting, "scaleY", 1f, 0.5f, 0.0f);
				scaleYAinm.setDuration(500);
				dismisanim.playTogether(alphaAinm, scaleXAinm, scaleYAinm);
				dismisanim.start();

				dismisanim.addListener(new Animator.AnimatorListener() {
					@Override
					public void onAnimationStart(Animator animation) {

					}

					@Override
					public void onAnimationEnd(Animator animation) {
						// The testing panel is hidden only after its shrink ends, and the result
						// panel is then shown in its place.
						flTesting.setVisibility(View.GONE);
						final AnimatorSet showAnim = new AnimatorSet();
						flTestresult.setVisibility(View.VISIBLE);
						tvTestresult.setVisibility(View.VISIBLE);

						// The speed-up percentage comes from WifiUtils.randomInRange, not from any
						// measurement in this activity.
						int num = WifiUtils.randomInRange(40, 30);
						StringBuilder builder = new StringBuilder();
						builder.append("已加速").append(num).append("%，网络状态一般");
						tvQuickenDetail.setText(builder.toString());
						tvQuickenDetail.setVisibility(View.VISIBLE);

						MobclickAgent.onEvent(getApplicationContext(), "in1up");

						//testresult界面，变大展示
						//展示
						ObjectAnimator alphaAinm = ObjectAnimator.ofFloat(flTestresult, "alpha", 0.5f, 1f);
						alphaAinm.setDuration(500);
						ObjectAnimator scaleXAinm = ObjectAnimator.ofFloat(flTestresult, "scaleX", 0.5f, 1f);
						scaleXAinm.setDuration(500);
						ObjectAnimator scaleYAinm = ObjectAnimator.ofFloat(flTestresult, "scaleY", 0.5f, 1f);
						scaleYAinm.setDuration(500);

						showAnim.playTogether(alphaAinm, scaleXAinm, scaleYAinm);

						showAnim.start();

						showAnim.addListener(new Animator.AnimatorListener() {
							@Override
							public void onAnimationStart(Animator animation) {

							}

							@Override
							public void onAnimationEnd(Animator animation) {
								//动画结束后，播放帧动画
								AnimationDrawable completeanim = (AnimationDrawable) ivcompleteanim.getBackground();
								// setOneShot(true) makes each frame animation play once and stop
								// on its last frame instead of looping.
								completeanim.setOneShot(true);
								completeanim.start();

								//播放高亮动画
								AnimationDrawable twinkleanim = (AnimationDrawable) ivtwinkle.getBackground();
								twinkleanim.setOneShot(true);
								twinkleanim.start();

							}

							@Override
							public void onAnimationCancel(Animator animation) {

							}

							@Override
							public void onAnimationRepeat(Animator animation) {

							}
						});
					}

					@Override
					public void onAnimationCancel(Animator animation) {

					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}
				});
			}

		}, 6000);

	}

	@Override
	public void handleBack() {
		onBackPressed();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (handler != null) {
			// Removes any staged runnables still pending, so none touch the views after
			// destruction.
			handler.removeCallbacksAndMessages(null);
		}
		stopAnim();
	}

	// 返回栈
	@OnClick({R.id.iv_back})
	public void onItemClick(View v) {
		int id = v.getId();
		// Logs the 1up.back event before going back.
		if (id == R.id.iv_back) {
			MobclickAgent.onEvent(this, "1up.back");
			onBackPressed();
		}
	}

	public void stopAnim() {
		// The null checks cover a call before initViews has assigned the drawables.
		if (tocketAnim != null && tocketAnim.isRunning()) {
			tocketAnim.stop();
		}

		if (cloudAnim != null && cloudAnim.isRunning()) {
			cloudAnim.stop();
		}
	}
}
