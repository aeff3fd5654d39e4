/*
 * Lists the devices found on the current Wi-Fi network and animates the scan. initViews builds a
 * DeviceScanner over the shared deviceList and the main-thread handler, starts a scan, and calls
 * startAnim. startAnim plays the frame animation and starts loop, which polls deviceList once a
 * second until its size stops changing. A message with what 1 updates the count label, copies
 * deviceList into the adapter and posts the count on the event bus. The refresh button rescans and
 * restarts the animation, and onDestroy clears pending handler work and stops the animation.
 */
package com.elsanix.partner.network;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wifi.util.DeviceScanner;
import app.wifi.util.WifiHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.elsanix.partner.R;
import com.elsanix.partner.base.BaseActivity;
import com.elsanix.partner.entity.DeviceBean;
import com.elsanix.partner.network.adpater.DeviceAdapter;

import util.WifiUtils;

import event.EventBusHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Activity_Devices extends BaseActivity {
    @BindView(R.id.tv_refresh)
    public TextView mTvRefresh;
    @BindView(R.id.tv_title)
    public TextView mTvtitle;
    @BindView(R.id.tv_device_num)
    public TextView tvdeviceNum;
    @BindView(R.id.iv_scan)
    public ImageView ivscan;
    @BindView(R.id.rv_devices)
    public RecyclerView mRecyclerView;
    public DeviceAdapter deviceAdapter;
    public WifiHelper wifiHelper;
    public DeviceScanner scanner;
    public int lastDeviceCount;
    /**
     * Shared with the scanner and read by the handler and loop; because it is a copy-on-write
     * list, the addAll copies below iterate a snapshot even if entries are added meanwhile.
     */
    public List<DeviceBean> deviceList = new CopyOnWriteArrayList<>();
    public AnimationDrawable scanAnimation;


    /**
     * Bound to the main looper, so handleMessage updates views on the UI thread whichever thread
     * sends the message; this is the handler given to the scanner.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Shows one less than the list size, clamped to 0 when the list is empty: 5
                    // entries give 4, and 1 entry gives 0.
                    int count = deviceList.size() < 1 ? 0 : deviceList.size() - 1;
                    tvdeviceNum.setText("发现" + count + "台设备连接");
                    // Replaces the adapter's data instead of appending to it, so repeated messages
                    // never duplicate rows.
                    deviceAdapter.dataList.clear();
                    deviceAdapter.dataList.addAll(deviceList);
                    deviceAdapter.notifyDataSetChanged();
                    EventBusHelper.post("online_device", count);
                    break;

            }
        }

    };


    @Override
    public int getLayoutResId() {
        return R.layout.activity_devices;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        wifiHelper = new WifiHelper(this);
        mTvtitle.setText(WifiUtils.normalizeSsid(wifiHelper.getCurrentSsid()));
        mTvRefresh.setVisibility(View.VISIBLE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        deviceAdapter = new DeviceAdapter(this);
        mRecyclerView.setAdapter(deviceAdapter);
        // The scanner receives the list to fill, the handler to notify and the local IP as a
        // string; 0 is converted when there is no connection info.
        scanner = new DeviceScanner(deviceList, handler, WifiHelper.intToIp(wifiHelper.connectionInfo != null ? wifiHelper.connectionInfo.getIpAddress() : 0));
        scanner.scanDevices();
        startAnim();

    }

    @Override
    public void handleBack() {
        onBackPressed();
    }

    /**
     * Fires every 1000 ms and reschedules itself while the list size differs from the last
     * recorded one. For sizes 3, 5, 5 at successive seconds after a start from 0, it continues at
     * the first and second polls and stops at the third, shows the finished icon and refreshes the
     * adapter. lastDeviceCount keeps its value across scans.
     */
    public void loop() {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // 一秒钟刷新通知
                if (lastDeviceCount != deviceList.size()) {
                    lastDeviceCount = deviceList.size();
                    loop();
                } else {
                    // 扫描结束，显示静态图标
                    ivscan.setBackgroundResource(R.mipmap.ic_scan_done);

                    deviceAdapter.dataList.clear();
                    deviceAdapter.dataList.addAll(deviceList);
                    deviceAdapter.notifyDataSetChanged();
                }
            }
        }, 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the polling chain of loop().
        handler.removeCallbacksAndMessages(null);
        stopAnim();
    }

    @OnClick({R.id.tv_refresh, R.id.iv_back})
    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                MobclickAgent.onEvent(this, "ondevice_back");
                onBackPressed();
                break;
            case R.id.tv_refresh:
                MobclickAgent.onEvent(this, "ondevice_refresh");
                // Rescans into the same deviceList and starts another animation and polling chain.
                scanner.scanDevices();
                startAnim();
                break;
        }

    }

    /**
     * Calls loop first, then sets the scan_anim background and starts it unless it is already
     * running; loop later replaces this background with the finished icon.
     */
    public void startAnim() {
        loop();
        ivscan.setBackgroundResource(R.drawable.scan_anim);
        scanAnimation = (AnimationDrawable) ivscan.getBackground();
        if (scanAnimation != null && !scanAnimation.isRunning())
            scanAnimation.start();
    }

    public void stopAnim() {
        if (scanAnimation != null && scanAnimation.isRunning()) {
            scanAnimation.stop();
        }
    }

    public static void openBySafeTest(Context context) {
        Intent intent = new Intent(context, Activity_Devices.class);
        context.startActivity(intent);
    }
}
