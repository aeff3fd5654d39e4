/*
 * Shows this month's and today's mobile and Wi-Fi data use, plus a list of non-system apps, each
 * with its traffic since the start of the month. Without usage access it shows Dialog_Traffic
 * first, and loading waits for the listener's refresh or for onRestart to find access granted.
 * readTraffic scans the packages and queries NetworkStatsManager on a pool thread, posts the four
 * totals through showTraffic, then swaps the results into appList, which it shares with
 * TrafficAdapter. A connectivity receiver registered in onResume and removed in onPause keeps the
 * title naming the current network type.
 */
package com.elsanix.partner.traffic;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wifi.util.AppFlowComparator;
import app.wifi.util.ThreadPoolManager;
import app.wifi.util.WifiHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.elsanix.partner.R;
import com.elsanix.partner.base.BaseActivity;
import com.elsanix.partner.dialog.Dialog_Traffic;
import com.elsanix.partner.entity.AppBean;

import util.WifiUtils;

import base.BaseDialog;

import permission.PermissionUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class Activity_Traffic extends BaseActivity {

    public static void openByHome(Context context) {
        Intent intent = new Intent(context, Activity_Traffic.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_mobile_month)
    public TextView tvMobileMonth;
    @BindView(R.id.tv_mobile_today)
    public TextView tvMobileToday;
    @BindView(R.id.tv_wifi_month)
    public TextView tvWifiMonth;
    @BindView(R.id.tv_wifi_today)
    public TextView tvWifiToday;
    @BindView(R.id.rv_recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    public TextView mTvtitle;
    /**
     * Shared by reference with the adapter. Only its contents change, in readTraffic's UI step,
     * and it is never reassigned, so the adapter always sees the current rows.
     */
    public List<AppBean> appList = new ArrayList<>();
    public TrafficAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_traffic_statistics;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds this same appList instance, so the list that readTraffic hands over
        // appears once notifyDataSetChanged runs.
        adapter = new TrafficAdapter(this, appList);
        mRecyclerView.setAdapter(adapter);
        // Usage access is granted from system settings rather than through a runtime prompt, so
        // loading is held back until the dialog's refresh callback runs or onRestart sees access.
        if (!hasUsageStatsPermission()) {
            trafficDialog = new Dialog_Traffic(this);
            trafficDialog.listener = new TrafficPermissionCallback(this) {
                @Override
                public void refresh() {
                    readTraffic();
                }

                @Override
                public void requestAuth() {
                    MobclickAgent.onEvent(Activity_Traffic.this, "visitright.forbtn");
                }

                @Override
                public void cancel() {
                    MobclickAgent.onEvent(Activity_Traffic.this, "visitright.forNobtn");
                }
            };
            trafficDialog.show();
        } else {
            readTraffic();
        }
        MobclickAgent.onEvent(this, "top_flowseecontrol");
    }

    @Override
    public void handleBack() {
        onBackPressed();
    }

    @SuppressLint("MissingPermission")
    public final String getSubscriberIdForSim(Context context, int simSlot) {
        // Only slot 0 asks TelephonyManager for a subscriber ID; any other slot gets an empty
        // string. getBytes passes the connectivity type as the slot, so TYPE_MOBILE (0) gets an ID
        // and TYPE_WIFI (1) does not. Android 10 and later refuse the ID to normal apps: null then
        // asks for all mobile networks.
        switch (simSlot) {
            case 0:
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                try {
                    return tm.getSubscriberId();
                } catch (SecurityException e) {
                    return null;
                }
        }
        return "";
    }

    /**
     * Only MODE_ALLOWED counts as granted. MODE_DEFAULT and every other mode return false.
     */
    public final boolean hasUsageStatsPermission() {
        AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Returns the device-wide sent plus received bytes for one network type between st and
     * endTime, both in epoch milliseconds. A RemoteException leaves the result at 0. The type is
     * also passed as the slot to getSubscriberIdForSim.
     */
    public long getBytes(int type, long st, long endTime) {
        long total = 0;
        try {
            NetworkStatsManager mNetworkManager = (NetworkStatsManager) getSystemService(Context.NETWORK_STATS_SERVICE);
            NetworkStats.Bucket bucket = mNetworkManager.querySummaryForDevice(type, getSubscriberIdForSim(this, type), st, endTime);
            total = bucket.getTxBytes() + bucket.getRxBytes();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return total;
    }


    /**
     * Sums one uid's Wi-Fi traffic and then its mobile traffic from WifiUtils.getMonthStartMillis
     * to now. Each query is walked bucket by bucket, only buckets with a matching uid are counted,
     * and each query is closed before the next opens. For example, Wi-Fi buckets of 1,000 and 500
     * bytes plus one mobile bucket of 200 give 1,700.
     */
    public long getBytesByUid(int requestUid) {

        NetworkStatsManager networkStatsManager = (NetworkStatsManager) getSystemService(Context.NETWORK_STATS_SERVICE);
        NetworkStats.Bucket bucket;
        long totalBytes = 0;
        // 统计区间：自然月开始时间至当前时间
        NetworkStats networkStats = networkStatsManager.queryDetailsForUid(ConnectivityManager.TYPE_WIFI, getSubscriberIdForSim(this, 1), WifiUtils.getMonthStartMillis(), System.currentTimeMillis(), requestUid);
        bucket = new NetworkStats.Bucket();
        do {
            networkStats.getNextBucket(bucket);
            if (requestUid == bucket.getUid()) {
                totalBytes = bucket.getTxBytes() + bucket.getRxBytes() + totalBytes;
            }
        } while (networkStats.hasNextBucket());
        networkStats.close();
        networkStats = networkStatsManager.queryDetailsForUid(ConnectivityManager.TYPE_MOBILE, getSubscriberIdForSim(this, 0), WifiUtils.getMonthStartMillis(), System.currentTimeMillis(), requestUid);
        bucket = new NetworkStats.Bucket();
        do {
            networkStats.getNextBucket(bucket);
            if (requestUid == bucket.getUid()) {
                totalBytes = bucket.getTxBytes() + bucket.getRxBytes() + totalBytes;
            }
        } while (networkStats.hasNextBucket());
        networkStats.close();
        return totalBytes;
    }


    /**
     * Set only when access was missing in initViews; onRestart uses it to decide whether the
     * dialog comes back.
     */
    public Dialog_Traffic trafficDialog;

    /**
     * Built on the first readTraffic and reused by every later read.
     */
    public BaseDialog loadingDialog;

    /**
     * Dialog_Traffic's listener: owner is the screen that opens the usage-access settings and asks
     * for the permissions.
     */
    public abstract static class TrafficPermissionCallback implements Dialog_Traffic.TrafficAction {
        /**
         * The anonymous subclass in initViews passes this activity.
         */
        public final Activity_Traffic owner;

        public TrafficPermissionCallback(Activity_Traffic owner) {
            this.owner = owner;
        }
    }

    @OnClick(R.id.iv_close)
    public void onItemClick(View itemView) {
        switch (itemView.getId()) {
            case R.id.iv_close:
                MobclickAgent.onEvent(this, "visitright.back");
                onBackPressed();
                break;
            default:
                break;
        }
    }


    public NetworkChangeReceiver networkReceiver;

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume, which creates the receiver only when ACCESS_NETWORK_STATE is held.
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // On return from the settings page: load once access is granted and the list is still
        // empty; otherwise show the access dialog again, if it was shown at the start.
        if (hasUsageStatsPermission() && appList.isEmpty()) {
            readTraffic();
        } else if (!hasUsageStatsPermission() && trafficDialog != null) {
            trafficDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws whatever appList holds when the screen comes back to the front.
        adapter.notifyDataSetChanged();
        boolean hasGivenAuth = PermissionUtils.hasPermission(this, "android.permission.ACCESS_NETWORK_STATE");
        if (hasGivenAuth) {
            // A new receiver is made on each resume, and onPause unregisters the one from the
            // latest resume.
            networkReceiver = new NetworkChangeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(networkReceiver, filter);
        }
    }

    /**
     * 获取网络流量统计日志
     */
    public void readTraffic() {
        // One loading dialog for the whole screen. It cannot be cancelled, so it closes only in
        // the UI-thread step at the end of the read. Both show and dismiss are wrapped so that a
        // window error is only printed.
        if (loadingDialog == null) {
            BaseDialog.Builder builder = new BaseDialog.Builder<>();
            builder.cancelable = false;
            builder.layoutResId = R.layout.loading_view;
            builder.gravity = Gravity.CENTER;
            loadingDialog = new BaseDialog(this, builder);
        }
        try {
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The package scan and the stats queries run on the pool into a list of their own; appList
        // takes it over on the UI thread, where the adapter is notified.
        ThreadPoolManager.InstanceHolder.instance.execute(new Runnable() {
            @Override
            public void run() {
                // All of run happens off the UI thread: a label, an icon and one getBytesByUid
                // call per app, so the time grows with the number of installed apps.
                PackageManager pm = getPackageManager();
                List<PackageInfo> packages = pm.getInstalledPackages(0);
                List<AppBean> apps = new ArrayList<>();

                for (PackageInfo packageInfo : packages) {
                    // Any package with FLAG_SYSTEM set is skipped, including system apps that have
                    // been updated.
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        continue;
                    }
                    String appName = packageInfo.applicationInfo.loadLabel(getPackageManager()).toString();
                    Drawable icon = packageInfo.applicationInfo.loadIcon(getPackageManager());

                    long flow = getBytesByUid(packageInfo.applicationInfo.uid);
                    apps.add(new AppBean(icon, appName, flow));
                }

                //根据流量进行排序
                Collections.sort(apps, new AppFlowComparator());

                //计算当月和当天流量
                Context context = getApplicationContext();
                // This app's first install time. It stays 0 if the lookup fails, which later turns
                // off the same-month branch.
                long packageInstallTime = 0;
                try {
                    packageInstallTime = context.getPackageManager().
                            getPackageInfo(context.getPackageName(), 0).firstInstallTime;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                long currentTime = System.currentTimeMillis();
                TimeZone timeZone = TimeZone.getDefault();

                boolean isTheSameDay = false;
                //判断APP是否安装改自然天
                long diffTime = packageInstallTime - currentTime;
                if (diffTime < 86400000L && diffTime > -86400000L) {
                    if ((packageInstallTime + timeZone.getOffset(packageInstallTime))
                            / 86400000L == (currentTime + timeZone.getOffset(currentTime)) / 86400000L) {
                        isTheSameDay = true;
                    }
                }
                // When the app was installed today, both figures count only from the install, so
                // the today and month labels show the same numbers.
                if (isTheSameDay) {
                    long mobileBytes = getBytes(ConnectivityManager.TYPE_MOBILE, packageInstallTime, currentTime);
                    long wifiBytes = getBytes(ConnectivityManager.TYPE_WIFI, packageInstallTime, currentTime);
                    showTraffic(mobileBytes, mobileBytes, wifiBytes, wifiBytes);
                } else {
                    /**
                     * 计算今日流量
                     */
                    Calendar todayZeroTime = Calendar.getInstance();
                    // Sets the time to local midnight today in the default zone; hour, minute,
                    // second and millisecond are all cleared.
                    todayZeroTime.set(Calendar.HOUR_OF_DAY, 0);// 控制小时
                    todayZeroTime.set(Calendar.SECOND, 0);
                    todayZeroTime.set(Calendar.MINUTE, 0);
                    todayZeroTime.set(Calendar.MILLISECOND, 0);  //毫秒
                    long todayBegin = todayZeroTime.getTimeInMillis();
                    long todayMobileBytes = getBytes(ConnectivityManager.TYPE_MOBILE, todayBegin, currentTime);
                    long todayWifiBytes = getBytes(ConnectivityManager.TYPE_WIFI, todayBegin, currentTime);

                    /**
                     * 计算自然月流量
                     */
                    long monthMobileBytes = 0;
                    long monthWifiBytes = 0;
                    boolean isTheSameMonth = false;
                    // Both times are formatted as year-month in the default zone. Equal strings
                    // mean the app was installed this month, and the month total then starts at
                    // the install instead of at WifiUtils.getMonthStartMillis.
                    if (packageInstallTime != 0L && currentTime != 0L) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                        String firstInstallDate = simpleDateFormat.format(new Date(packageInstallTime));
                        String todayDate = simpleDateFormat.format(new Date(currentTime));
                        if (firstInstallDate.equals(todayDate)) {
                            isTheSameMonth = true;
                        }
                    }

                    if (isTheSameMonth) {
                        monthMobileBytes = getBytes(ConnectivityManager.TYPE_MOBILE, packageInstallTime, currentTime);
                        monthWifiBytes = getBytes(ConnectivityManager.TYPE_WIFI, packageInstallTime, currentTime);
                    } else {
                        monthMobileBytes = getBytes(ConnectivityManager.TYPE_MOBILE, WifiUtils.getMonthStartMillis(), currentTime);
                        monthWifiBytes = getBytes(ConnectivityManager.TYPE_WIFI, WifiUtils.getMonthStartMillis(), currentTime);
                    }
                    // showTraffic posts its own UI update, so it can be called from this pool
                    // thread.
                    showTraffic(monthMobileBytes, todayMobileBytes, monthWifiBytes, todayWifiBytes);
                }

                // The list swap, adapter notification and dialog dismissal happen together on the
                // UI thread, after the totals have been posted.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        appList.clear();
                        appList.addAll(apps);
                        adapter.notifyDataSetChanged();
                        if (loadingDialog != null) {
                            try {
                                loadingDialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Each label is HTML: the value from formatFlowValue in a white font tag, followed by the unit
     * from getFlowUnit for the same byte count.
     */
    public void showTraffic(long monthMobileBytes, long todayMobileBytes, long monthWifiBytes, long todayWifiBytes) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvMobileMonth.setText(Html.fromHtml("本月：<font color='#FFFFFF'>"
                        + WifiUtils.formatFlowValue(monthMobileBytes, 2) + "</font> "
                        + WifiUtils.getFlowUnit(monthMobileBytes)));
                tvMobileToday.setText(Html.fromHtml("今日：<font color='#FFFFFF'>"
                        + WifiUtils.formatFlowValue(todayMobileBytes, 2) + "</font> "
                        + WifiUtils.getFlowUnit(todayMobileBytes)));

                tvWifiMonth.setText(Html.fromHtml("本月：<font color='#FFFFFF'>"
                        + WifiUtils.formatFlowValue(monthWifiBytes, 2) + "</font> "
                        + WifiUtils.getFlowUnit(monthWifiBytes)));
                tvWifiToday.setText(Html.fromHtml("今日：<font color='#FFFFFF'>"
                        + WifiUtils.formatFlowValue(todayWifiBytes, 2) + "</font> "
                        + WifiUtils.getFlowUnit(todayWifiBytes)));
            }
        });
    }

    /**
     * Registered on this activity's context, so onReceive runs on the main thread and can set the
     * title directly. A missing EXTRA_NETWORK_INFO means there is no network. Mobile or Wi-Fi text
     * is shown only if WifiHelper confirms the connection, and any other type leaves the title
     * unchanged.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ((ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()))) {
                NetworkInfo mNetworkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (mNetworkInfo == null) {
                    mTvtitle.setText("当前无网络");
                } else {
                    int type = mNetworkInfo.getType();
                    switch (type) {
                        case ConnectivityManager.TYPE_MOBILE:
                            // 移动网络连接
                            if (WifiHelper.isMobileConnected(getApplicationContext())) {
                                mTvtitle.setText("当前正在使用：3G/4G/5G");
                            }else{
                                mTvtitle.setText("当前无网络");
                            }
                            break;
                        case ConnectivityManager.TYPE_WIFI:
                            // wifi连接
                            if(WifiHelper.isWifiNetworkConnected(getApplicationContext())){
                                mTvtitle.setText("当前正在使用：WiFi");
                            }else {
                                mTvtitle.setText("当前无网络");
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

}
