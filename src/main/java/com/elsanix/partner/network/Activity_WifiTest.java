/*
 * Runs a network speed-test screen that checks connectivity, starts a background test, and
 * advances the UI as messages reach a main-thread handler. Message 1 shows latency. Messages 2 and
 * 3 carry download and upload speeds, each replayed as five delayed message-5 steps that drive the
 * arc gauge. The last upload step schedules message 4, which slides the first result page out and
 * the second in. The handler is the only link between the background task and the views, and
 * onDestroy empties its queue; analytics events depend on the channel extra set by the two open
 * methods.
 */
package com.elsanix.partner.network;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.wifi.util.HandlerHolder;
import app.wifi.util.SpeedTestTask;
import app.wifi.util.ThreadPoolManager;
import app.wifi.util.WifiHelper;

import butterknife.BindView;
import butterknife.OnClick;

import ui.ToastUtils;

import com.umeng.analytics.MobclickAgent;
import com.elsanix.partner.R;
import com.elsanix.partner.base.BaseActivity;
import com.elsanix.partner.dialog.Dialog_Confirm;
import com.elsanix.partner.entity.MesageBean;
import com.elsanix.partner.wdiget.ArcProgress;
import com.elsanix.partner.wdiget.LoadingIndicatorView;
import com.elsanix.partner.wdiget.NetTestView;

import listener.PageSlideListener;

import util.WifiUtils;

import event.EventBusHelper;

/**
 * Views are bound by Activity_WifiTest_ViewBinding before initViews uses them; the handler writes
 * to them without null checks.
 */
public class Activity_WifiTest extends BaseActivity {
    @BindView(R.id.tv_title)
    public TextView mTvtitle;
    @BindView(R.id.tv_delayed)
    public TextView mTvdelayed;
    @BindView(R.id.tv_downspeed)
    public TextView mTvdownspeed;
    @BindView(R.id.tv_uploadspeed)
    public TextView mTvuploadspeed;
    @BindView(R.id.tv_currenttask)
    public TextView mTvcurrenttask;
    @BindView(R.id.arc_progress)
    public ArcProgress mArcProgress;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.tv_unit)
    public TextView tvUnit;
    @BindView(R.id.tv_canceltask)
    public TextView tvCanceltask;
    @BindView(R.id.ll_page_1)
    public LinearLayout llPage1;
    @BindView(R.id.ll_page_2)
    public LinearLayout llPage2;
    @BindView(R.id.tv_2_speed)
    public TextView tvPage2Speed;
    @BindView(R.id.tv_2_broadband)
    public TextView tvPage2Broadband;
    @BindView(R.id.tv_2_delayed)
    public TextView tvPage2Delayed;
    @BindView(R.id.tv_2_downspeed)
    public TextView tvPage2Downspeed;
    @BindView(R.id.tv_2_uploadspeed)
    public TextView tvPage2Uploadspeed;
    @BindView(R.id.net_test_view)
    public NetTestView netTestView;
    @BindView(R.id.anim_delayed)
    public LoadingIndicatorView mAnimdelayed;
    @BindView(R.id.anim_speed)
    public LoadingIndicatorView mAnimSpeed;
    @BindView(R.id.anim_uploadspeed)
    public LoadingIndicatorView mAnimUploadspeed;
    public String channel; //用统计在哪里点击了《网络测速》
    /**
     * Created only when the device is on mobile data without Wi-Fi, so it stays null otherwise and
     * onDestroy checks for that.
     */
    public Dialog_Confirm confirmDialog;
    public String tag = Activity_WifiTest.class.getSimpleName();
    /**
     * Filled from the Wi-Fi connection info in startNetTest and passed to the speed test task.
     */
    public String ipAddress;

    /**
     * Bound to the main looper so every case may touch views even though messages 1 to 3 come from
     * the pool thread running SpeedTestTask.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Latency result: it is shown on both pages, then the delay spinner hands over
                    // to the download spinner.
                    case 1:
                        String str = (String) msg.obj;
                        mTvdelayed.setText(str);
                        tvPage2Delayed.setText(str);
                        mTvdelayed.setVisibility(View.VISIBLE);
                        mAnimdelayed.stop();
                        mAnimSpeed.start();
                        mTvcurrenttask.setText("正在检测 下载速度...");
                        break;
                    // msg.obj must be a boxed Long; any other type throws and is swallowed by the
                    // catch below.
                    case 2:
                        long downSpeed = (long) msg.obj;
                        // Posted on the event bus before any UI work, so subscribers see the raw
                        // speed even if a later step throws.
                        EventBusHelper.post("nettest", downSpeed);
                        String broadbandStr;
                        // Worked example: downSpeed 300000 gives 2400000 bits per second. That is above
                        // 2*1024*1024 (2097152) and within 4*1024*1024 (4194304), so the label is
                        // "4M". Anything above the 100 bucket is shown as "200M".
                        long bitsPerSecond = downSpeed * 8;
                        if (bitsPerSecond <= 2 * 1024 * 1024) {
                            broadbandStr = "2M";
                        } else if (bitsPerSecond <= 4 * 1024 * 1024) {
                            broadbandStr = "4M";
                        } else if (bitsPerSecond <= 8 * 1024 * 1024) {
                            broadbandStr = "8M";
                        } else if (bitsPerSecond <= 12 * 1024 * 1024) {
                            broadbandStr = "12M";
                        } else if (bitsPerSecond <= 20 * 1024 * 1024) {
                            broadbandStr = "20M";
                        } else if (bitsPerSecond <= 50 * 1024 * 1024) {
                            broadbandStr = "50M";
                        } else if (bitsPerSecond <= 100 * 1024 * 1024) {
                            broadbandStr = "100M";
                        } else {
                            broadbandStr = "200M";
                        }
                        tvPage2Broadband.setText("此网络相当于" + broadbandStr + "宽带");
                        // end is the gauge percent the dial finally settles on.
                        int end = WifiUtils.speedToPercent(downSpeed);
                        // Schedules five message-5 steps at 500, 1000, 1500, 2000 and 2500 ms, so
                        // the gauge wobbles for 2 seconds before showing the real value.
                        for (int j = 1; j <= 5; j++) {
                            // Each intermediate step overshoots to a random percent bounded by end
                            // and end+10, and shows a flow scaled by a random factor bounded by 90
                            // and 110 percent; for example, factor 95 on 300000 gives about
                            // 285000.
                            int dialPercent = WifiUtils.randomInRange(end + 10, end);
                            int percent = WifiUtils.randomInRange(110, 90);
                            Message download = new Message();
                            download.what = 5;
                            // Only the fifth step carries the exact percent and speed, with type 2
                            // marking it as the final download value.
                            if (j != 5) {
                                download.obj = new MesageBean(dialPercent, (long) (percent * 1.0f / 100 * downSpeed), 1);
                            } else {
                                download.obj = new MesageBean(end, downSpeed, 2);
                            }
                            // Each step uses a new Message because a Message cannot be queued
                            // twice.
                            handler.sendMessageDelayed(download, j * 500);
                        }
                        break;
                    case 3:
                        // Mirrors the download replay, but the final step is type 3, which closes
                        // the test instead of starting the upload phase.
                        long uploadSpeed = (long) msg.obj;
                        int end2 = WifiUtils.speedToPercent(uploadSpeed);
                        for (int j = 1; j <= 5; j++) {
                            int dialPercent = WifiUtils.randomInRange(end2 + 10, end2);
                            int percent = WifiUtils.randomInRange(110, 90);
                            Message upload = new Message();
                            upload.what = 5;
                            if (j != 5) {
                                upload.obj = new MesageBean(dialPercent, (long) (percent * 1.0f / 100 * uploadSpeed), 1);
                            } else {
                                upload.obj = new MesageBean(end2, uploadSpeed, 3);
                            }
                            handler.sendMessageDelayed(upload, j * 500);
                        }
                        break;
                    // Reached only from the type 3 branch below, one second after the upload
                    // result is shown.
                    case 4:
                        slidePages(Activity_WifiTest.this);
                        break;
                    case 5:
                        // Type 1 steps only move the gauge and update the number; types 2 and 3
                        // also fill the result fields.
                        MesageBean mesageBean = (MesageBean) msg.obj;
                        // Each animation runs 400 ms, shorter than the 500 ms spacing between
                        // steps, so consecutive animations do not overlap.
                        mArcProgress.animateProgress(mesageBean.getPercent(), 400L);
                        final String flowStr = WifiUtils.formatFlow(mesageBean.getFlow(), 2);
                        showCurrentNum(mesageBean.getFlow(), flowStr);
                        // Final download value: it fills both pages and the net test view, then
                        // switches the spinners and status text to the upload phase.
                        if (mesageBean.getType() == 2) {
                            mTvdownspeed.setText(flowStr + "/s");
                            tvPage2Downspeed.setText(flowStr + "/s");
                            tvPage2Speed.setText(flowStr + "/s");
                            mAnimUploadspeed.start(); //显示上传速度的动画
                            mTvdownspeed.setVisibility(View.VISIBLE);
                            mAnimSpeed.stop();
                            mTvcurrenttask.setText("正在检测 上传速度...");
                            netTestView.setNetSpeed(mesageBean.getFlow());
                        } else if (mesageBean.getType() == 3) {
                            mTvuploadspeed.setText(flowStr + "/s");
                            tvPage2Uploadspeed.setText(flowStr + "/s");
                            mTvuploadspeed.setVisibility(View.VISIBLE);
                            mTvcurrenttask.setVisibility(View.INVISIBLE);
                            tvCanceltask.setVisibility(View.GONE);
                            mAnimUploadspeed.stop();
                            handler.sendEmptyMessageDelayed(4, 1000);
                        }
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Static and given the activity, so the listener can receive the activity directly.
     */
    public static void slidePages(Activity_WifiTest activity) {
        // Page height is the screen height minus the status bar and two 44 dp bars; if these
        // return 1920, 72 and 132, pageHeight is 1920-72-264 = 1584.
        int pageHeight = ToastUtils.getScreenHeight(activity) - ToastUtils.getStatusBarHeight(activity) - ToastUtils.dp2px(44, activity) * 2;
        // Page 1 moves down by a full page height, out of view.
        ObjectAnimator animator = ObjectAnimator.ofFloat(activity.llPage1,
                "TranslationY", 0, pageHeight
        );
        animator.setDuration(1000);
        // Page 2 starts one page height above and lands at 0, so the two pages move together as
        // one strip.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(activity.llPage2,
                "TranslationY", -pageHeight, 0
        );

        animator1.setDuration(1000);
        AnimatorSet animSet = new AnimatorSet();
        //动画同时执行
        animSet.playTogether(animator, animator1);
        animSet.setInterpolator(new LinearInterpolator());
        // PageSlideListener receives the activity to act when the slide ends.
        animSet.addListener(new PageSlideListener(activity));
        animSet.start();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_widget_test;
    }

    /**
     * The channel extra set here and in openBySafeTest selects which analytics events onItemClick
     * and startNetTest send.
     */
    public static void openByHome(Context context) {
        Intent intent = new Intent(context, Activity_WifiTest.class);
        intent.putExtra("channel", "home");
        context.startActivity(intent);
    }

    public static void openBySafeTest(Context context) {
        Intent intent = new Intent(context, Activity_WifiTest.class);
        intent.putExtra("channel", "safe");
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mTvtitle.setText("网络测速");
        // channel is null when the activity is started without either open method; the equals
        // checks elsewhere accept that.
        channel = getIntent().getStringExtra("channel");
        if (TextUtils.isEmpty(channel)) {
            MobclickAgent.onEvent(this, "not_detectnetspd");
        }
        // No connection at all ends the screen before any test is started.
        if (!WifiHelper.isNetworkConnected(this)) {
            Toast.makeText(this, "无网络连接，建议开启WIFI", Toast.LENGTH_SHORT).show();
            finish();
        } else if (!WifiHelper.isWifiNetworkConnected(this) && WifiHelper.isMobileConnected(this)) {
            confirmDialog = new Dialog_Confirm(this, new Dialog_Confirm.ConfirmListener() {
                @Override
                public void cancel() {
                    confirmDialog.dismiss();
                    finish();
                }

                @Override
                public void confirm() {
                    confirmDialog.dismiss();
                    startNetTest();
                }
            });
            confirmDialog.show();
        } else {
            startNetTest(); //开始检测wifi网络
        }
    }

    @Override
    public void handleBack() {
        onBackPressed();
    }

    /**
     * 检测wifi网络
     */
    public final void startNetTest() {
        // Uses the application context to get the Wi-Fi service rather than holding the activity.
        Context context = getApplicationContext();
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // The latency spinner starts before the task is queued, so it is already running when
        // message 1 stops it.
        mAnimdelayed.start();
        ipAddress = WifiHelper.intToIp(wifiInfo.getIpAddress());
        // The task reaches the handler through the holder, and the holder gets its pendingTask
        // reference before the task is submitted to the shared pool.
        HandlerHolder holder = new HandlerHolder(handler);
        SpeedTestTask task = new SpeedTestTask(holder, ipAddress);
        holder.pendingTask = task;
        ThreadPoolManager.InstanceHolder.instance.execute(task);
        // Only the safe channel logs here; home entries log when cancelled instead.
        if ("safe".equals(channel)) {
            MobclickAgent.onEvent(Activity_WifiTest.this, "inrenettest");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        // Drops pending message-4 and message-5 steps so none of them animates views of a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Both ids share one method and are told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_canceltask})
    public void onItemClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if ("safe".equals(channel)) {
                    MobclickAgent.onEvent(Activity_WifiTest.this, "inrenettest_back");
                }
                onBackPressed();
                break;
            // Cancel ends the activity without stopping the task already submitted to the pool.
            case R.id.tv_canceltask:
                if ("home".equals(channel)) {
                    MobclickAgent.onEvent(this, "detectnetspdre_sult");
                } else if ("safe".equals(channel)) {
                    MobclickAgent.onEvent(this, "inrenettest_cancel.btn");
                }
                finish();
                break;
        }
    }

    /**
     * Takes the raw flow for the unit and its formatted string for the number; for example, with
     * str "1.25MB", tvNum shows "1.25".
     */
    public void showCurrentNum(long currentflow, String str) {
        // Removes only the KB, MB and GB suffixes; any other unit text would stay in the number.
        tvNum.setText(str.replace("KB", "").replace("MB", "").replace("GB", ""));
        tvUnit.setText(WifiUtils.getFlowUnit(currentflow) + "/s");
    }
}
