/*
 * Runs a timed, animated network check screen. On the first resume it starts a background speed
 * test and a scan for devices on the local network, spins two rings, and reveals four result rows
 * at 2, 4, 6 and 8 seconds. Background work reports back through uiHandler, which updates the
 * device count and the speed gauge and stores a quality label that the 8-second step prints.
 * Events from the device, speed test and signal boost screens rewrite the same rows, and the row
 * buttons open those screens only while a network connection exists.
 */
package com.elsanix.partner.safetest;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.wifi.util.DeviceScanner;
import app.wifi.util.HandlerHolder;
import app.wifi.util.SpeedTestTask;
import app.wifi.util.ThreadPoolManager;
import app.wifi.util.WifiHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.elsanix.partner.R;
import com.elsanix.partner.base.BaseActivity;
import com.elsanix.partner.entity.DeviceBean;
import com.elsanix.partner.network.Activity_Devices;
import com.elsanix.partner.network.Activity_SignalBoost;
import com.elsanix.partner.network.Activity_WifiTest;
import com.elsanix.partner.utils.eventbus.BindEventBus;
import com.elsanix.partner.wdiget.NetTestView;

import event.EventBusHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 安全检测
 */

@BindEventBus
public class Activity_SafeTest extends BaseActivity {
    @BindView(R.id.tv_currenttask)
    public TextView mTvCurrenttask;
    @BindView(R.id.iv_out)
    public ImageView mIvOut;
    @BindView(R.id.iv_in)
    public ImageView mIvIn;
    @BindView(R.id.ll_safetest)
    public ViewGroup llsafetest;
    @BindView(R.id.rl_safetest_detail)
    public ViewGroup rlSafetestDetail;
    @BindView(R.id.tv_devicenum)
    public TextView tvDeviceNum;
    @BindView(R.id.tv_intensity)
    public TextView tvIntensity;
    @BindView(R.id.ll_snlinedevice)
    public ViewGroup llnlinedevice;
    @BindView(R.id.rl_onlinedevice_detail)
    public ViewGroup rlonlinedevice_detail;
    @BindView(R.id.ll_signal)
    public ViewGroup llSignal;
    @BindView(R.id.rl_signal_detail)
    public ViewGroup rlsignal_detail;
    @BindView(R.id.ll_wifitest)
    public ViewGroup llwifiTest;
    @BindView(R.id.rl_wifi_detail)
    public ViewGroup rlwifi_detail;
    @BindView(R.id.fl_testing)
    public FrameLayout flTesting;
    @BindView(R.id.fl_testresult)
    public FrameLayout flTestresult;
    @BindView(R.id.tv_testresult)
    public TextView tvTestresult;
    @BindView(R.id.tv_title)
    public TextView mTvtitle;
    @BindView(R.id.iv_complete_anim)
    public ImageView ivcompleteanim;
    @BindView(R.id.iv_twinkle)
    public ImageView ivtwinkle;
    @BindView(R.id.netTestView)
    public NetTestView netTestView;

    /**
     * Quality label set by a what-2 message. It stays empty until one arrives, so the 8-second
     * step prints an empty label if the speed test has not reported by then.
     */
    public String netQuality = "";
    public WifiHelper networkHelper;
    /**
     * Filled by DeviceScanner off the main thread while uiHandler reads its size on the main
     * thread. The copy-on-write list keeps each read consistent while the scanner appends.
     */
    public List<DeviceBean> devices = new CopyOnWriteArrayList<>();
    /**
     * Fallback used when WifiHelper has no connection info. It becomes the address passed to the
     * scanner and the RSSI in the intensity text.
     */
    public static final int DEFAULT_INT = 0;
    /**
     * Set on the first onResume so the scan and the timed sequence run once per activity instance.
     * Coming back from a screen opened here resumes without restarting them.
     */
    public boolean started = false;
    /**
     * Rotation of the two rings. It is built in onResume, cancelled by the 8-second step, and
     * cancelled again in onDestroy if it is still running.
     */
    public AnimatorSet animatorSet;

    // what 1: device list changed, what 2: measured speed (Long in obj)
    public Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what != 1) {
                if (what == 2) {
                    long speed = (Long) msg.obj;
                    netTestView.setNetSpeed(speed);
                    Context baseContext = getBaseContext();
                    // Picks a label by three thresholds checked in order. For example, 500000 is
                    // not below 256000 but is below 768000, so the music label is chosen, while
                    // 1572864 and above give the HD video label. The last bound is a double, so
                    // speed is widened for that comparison.
                    netQuality = speed < 256000L ? baseContext.getResources().getString(R.string.suits_text_news)
                            : speed < 768000L ? baseContext.getResources().getString(R.string.suits_music)
                            : speed < 1572864.0 ? baseContext.getResources().getString(R.string.suits_video)
                            : baseContext.getResources().getString(R.string.suits_hd_video);
                }
            } else {
                // The shown count is the list size minus one, floored at zero: five scanned
                // entries show 4, and an empty list shows 0.
                int devicenum = devices.size() < 1 ? 0 : devices.size() - 1;
                tvDeviceNum.setText("发现" + devicenum + "台设备链接此WiFi");
            }
        }
    };


    /**
     * Both entry points start the same intent with no extras, so the screen behaves the same
     * whichever caller opens it.
     */
    public static void openByAutoWifi(Context context) {
        context.startActivity(new Intent(context, Activity_SafeTest.class));
    }

    public static void openByHome(Context context) {
        context.startActivity(new Intent(context, Activity_SafeTest.class));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_safetest;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mTvtitle.setText("安全体检");
        mTvCurrenttask.setText("正在进行安全检测...");
        // networkHelper must exist before onResume, which reads its connectionInfo for the scanner
        // address and the signal text.
        networkHelper = new WifiHelper(Activity_SafeTest.this);
        llsafetest.setVisibility(View.VISIBLE);

    }

    @Override
    public void handleBack() {
        onBackPressed();
    }

    /**
     * Gate for the row buttons. It returns WifiHelper's connectivity check and, when that is
     * false, shows a short toast so the click does nothing else.
     */
    public boolean isNetwork(){
        boolean isconnected = WifiHelper.isNetworkConnected(Activity_SafeTest.this);
        if(!isconnected){
            Toast.makeText(Activity_SafeTest.this, "无网络连接，建议开启WIFI", Toast.LENGTH_SHORT).show();
        }
        return  isconnected;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (animatorSet.isRunning()) {
            animatorSet.cancel();
        }
        if (uiHandler != null) {
            // Removes the four delayed steps and any queued device or speed messages so none of
            // them touch views after destruction.
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onEvent(EventBusHelper.Event event) {
        super.onEvent(event);
        switch (event.type) {
            case "nettest":
                long value = (Long) event.value;
                netTestView.setNetSpeed(value);
                break;
            case "online_device":
                int devicenum = (Integer) event.value;
                tvDeviceNum.setText("发现" + devicenum + "台设备链接此WiFi");
                break;
            case "signalboost":
                int intensity = (Integer) event.value;
                tvIntensity.setText("当前信号强度为" + intensity + "%，已加强");
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_devicedetial, R.id.tv_renettest, R.id.tv_signalboost})
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                MobclickAgent.onEvent(Activity_SafeTest.this, "safettest.back");
                onBackPressed();
                break;
            case R.id.tv_devicedetial:
                if(isNetwork()){
                    MobclickAgent.onEvent(Activity_SafeTest.this, "ondevice_checkditails");
                    Activity_Devices.openBySafeTest(Activity_SafeTest.this);
                }
                break;
            case R.id.tv_renettest:
                if(isNetwork()){
                    MobclickAgent.onEvent(Activity_SafeTest.this, "renettest.btn");
                    Activity_WifiTest.openBySafeTest(Activity_SafeTest.this);
                }
                break;
            case R.id.tv_signalboost:
                if(isNetwork()){
                    MobclickAgent.onEvent(Activity_SafeTest.this, "boostsignal.btn");
                    Activity_SignalBoost.openBySafeTest(Activity_SafeTest.this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started) {
            return;
        }
        started = true;
        // The Wi-Fi lookup and the task starts run on the pool, so the main thread only builds
        // animations and posts steps here.
        ThreadPoolManager.InstanceHolder.instance.execute(new Runnable() {
            @Override
            public void run() {
                WifiInfo connectionInfo = ((WifiManager) Activity_SafeTest.this.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
                // The address comes from WifiManager's current connection info, converted by
                // WifiHelper. The speed task gets this one, while the scanner gets a second lookup
                // through networkHelper.
                String ip = WifiHelper.intToIp(connectionInfo.getIpAddress());
                // The holder wraps uiHandler, and the task is given the holder and also stored in
                // it before being submitted to the pool.
                HandlerHolder handlerHolder = new HandlerHolder(uiHandler);
                handlerHolder.pendingTask = new SpeedTestTask(handlerHolder, ip);
                ThreadPoolManager.InstanceHolder.instance.execute(handlerHolder.pendingTask);
                new DeviceScanner(devices, uiHandler, WifiHelper.intToIp(networkHelper.connectionInfo != null ? networkHelper.connectionInfo.getIpAddress() : DEFAULT_INT)).scanDevices();
            }
        });
        animatorSet = new AnimatorSet();
        ObjectAnimator ooutAnim = ObjectAnimator.ofFloat(mIvOut, "rotation", 0f, 360.0f);
        ooutAnim.setDuration(1500);
        // The linear interpolator keeps the speed constant across each 1.5 s loop seam.
        ooutAnim.setRepeatCount(ValueAnimator.INFINITE);
        ooutAnim.setInterpolator(new LinearInterpolator());
        // The inner ring turns from 360 to 0, opposite to the outer one, with the same 1.5 s
        // period.
        ObjectAnimator oinAnim = ObjectAnimator.ofFloat(mIvIn, "rotation", 360f, 0.0f);
        oinAnim.setDuration(1500);
        oinAnim.setRepeatCount(ValueAnimator.INFINITE);
        oinAnim.setInterpolator(new LinearInterpolator());
        animatorSet.playTogether(ooutAnim, oinAnim);
        animatorSet.start();
        // Initial intensity is 100 minus the absolute RSSI, so -55 gives 45 percent and missing
        // connection info gives 100. A signalboost event later replaces this text.
        tvIntensity.setText("当前信号强度为" + (100 - Math.abs(networkHelper.connectionInfo != null ? networkHelper.connectionInfo.getRssi() : DEFAULT_INT)) + "%，尚未加强");
        llsafetest.startAnimation(createEnterAnimation());
        // Four steps are posted 2 s apart on uiHandler. Each one expands the previous row's
        // detail, reveals the next row and updates the status line.
        uiHandler.postDelayed(new Runnable() {
            public void run() {
                animateExpand(rlSafetestDetail, 348);
                llnlinedevice.setVisibility(View.VISIBLE);
                llnlinedevice.startAnimation(createEnterAnimation());
                mTvCurrenttask.setText("正在检测在线设备...");
            }
        }, 2000);
        uiHandler.postDelayed(new Runnable() {
            public void run() {
                animateExpand(rlonlinedevice_detail, 57);
                llSignal.setVisibility(View.VISIBLE);
                llSignal.startAnimation(createEnterAnimation());
                mTvCurrenttask.setText("正在信号增强...");
            }
        }, 4000);
        uiHandler.postDelayed(new Runnable() {
            public void run() {
                animateExpand(rlsignal_detail, 57);
                llwifiTest.setVisibility(View.VISIBLE);
                llwifiTest.startAnimation(createEnterAnimation());
                mTvCurrenttask.setText("网络测试...");

            }
        }, 6000);

        // Final step: it shows the last detail, prints netQuality as known at this moment, stops
        // the rings, logs completion and swaps the testing frame for the result frame.
        uiHandler.postDelayed(new Runnable() {
            public void run() {
                rlwifi_detail.setVisibility(View.VISIBLE);
                animateExpand(rlwifi_detail, 57);
                mTvCurrenttask.setText("当前网络适合看" + netQuality);
                animatorSet.cancel();
                MobclickAgent.onEvent(Activity_SafeTest.this.getApplicationContext(), "safetest");
                final AnimatorSet testdoneset = new AnimatorSet();
                // The testing frame fades and shrinks to zero over 500 ms. Only after that ends is
                // it removed and the result frame shown.
                ObjectAnimator alpha = ObjectAnimator.ofFloat(flTesting, "alpha", 1.0f, 0.5f, 0.0f);
                alpha.setDuration(500);
                ObjectAnimator scalex = ObjectAnimator.ofFloat(flTesting, "scaleX", 1.0f, 0.5f, 0.0f);
                scalex.setDuration(500);
                ObjectAnimator scaley = ObjectAnimator.ofFloat(flTesting, "scaleY", 1.0f, 0.5f, 0.0f);
                scaley.setDuration(500);
                testdoneset.playTogether(alpha, scalex, scaley);
                testdoneset.start();
                testdoneset.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        flTesting.setVisibility(View.GONE);
                        AnimatorSet showset = new AnimatorSet();
                        flTestresult.setVisibility(View.VISIBLE);
                        tvTestresult.setVisibility(View.VISIBLE);
                        // The result frame grows from half size and half opacity to full over 500
                        // ms.
                        ObjectAnimator result_alpha = ObjectAnimator.ofFloat(flTestresult, "alpha", 0.5f, 1.0f);
                        result_alpha.setDuration(500);
                        ObjectAnimator result_scalex = ObjectAnimator.ofFloat(flTestresult, "scaleX", 0.5f, 1.0f);
                        result_scalex.setDuration(500);
                        ObjectAnimator result_scaley = ObjectAnimator.ofFloat(flTestresult, "scaleY", 0.5f, 1.0f);
                        result_scaley.setDuration(500);
                        showset.playTogether(result_alpha, result_scalex, result_scaley);
                        showset.start();
                        showset.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Once the result is shown, both image backgrounds play once as
                                // frame animations. The casts require those backgrounds to be
                                // AnimationDrawables.
                                AnimationDrawable completeAnim = (AnimationDrawable) ivcompleteanim.getBackground();
                                completeAnim.setOneShot(true);
                                completeAnim.start();
                                AnimationDrawable twinkleAnim = (AnimationDrawable) ivtwinkle.getBackground();
                                twinkleAnim.setOneShot(true);
                                twinkleAnim.start();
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

        }, 8000);
    }
}
