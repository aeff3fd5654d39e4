/*
 * Tests the traffic screen against a seeded set of usage records. It checks the per-app list of
 * monthly traffic, the four mobile and Wi-Fi totals, the title that follows connectivity
 * broadcasts, and the usage-access dialog and its permission flow. setUp() installs four packages,
 * fills records with device and per-app usage, and registers the fake stats binder, whose session
 * answers both device and per-app queries from those records through match(). Each test sets the
 * usage-access mode through AppOpsManager and builds the activity. awaitLoad() then idles the main
 * looper until the background load has posted back, and assertListed() checks the resulting order
 * and amounts.
 */
package com.elsanix.partner;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkInfo;
import android.net.NetworkStats;
import android.net.NetworkStatsHistory;
import android.net.NetworkTemplate;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.elsanix.partner.dialog.Dialog_Traffic;
import com.elsanix.partner.entity.AppBean;
import com.elsanix.partner.traffic.Activity_Traffic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.Proxy;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import util.WifiUtils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric 4.18.1 has no ShadowNetworkStatsManager (and NETWORK_STATS_SERVICE is null),
 * so the stats service binder is a fake: the real NetworkStatsManager / NetworkStats code asks it,
 * and it sums usage records whose time lies in the asked [start, end] window, so the activity's
 * System.currentTimeMillis() needs no exact match.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficTest {
    /**
     * MOBILE and WIFI are NetworkTemplate match rules. DEVICE is -1, which never equals the uid of
     * an installed package, so it marks device-wide records.
     */
    static final int MOBILE = NetworkTemplate.MATCH_MOBILE, WIFI = NetworkTemplate.MATCH_WIFI, DEVICE = -1;
    /**
     * Binary units, so 3 MB + 512 KB reads as "3.50 MB".
     */
    static final long KB = 1024, MB = KB * KB, GB = MB * KB;
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both are taken once per test instance. Records sit exactly at the month start or at now, and
     * the activity's query windows enclose them.
     */
    final long monthStart = WifiUtils.getMonthStartMillis(), now = System.currentTimeMillis();
    /** {match rule, uid or DEVICE, time, bytes} */
    final List<long[]> records = new ArrayList<>();
    /** When set, the load waits at its third per-app query until resume opens. */
    final CountDownLatch midLoad = new CountDownLatch(1);
    /**
     * Written on the test thread and read on the pool thread inside the proxy, hence volatile.
     * While it is null, the proxy never pauses.
     */
    volatile CountDownLatch resume;
    /**
     * Counts per-app history queries only while resume is set, because the && skips
     * incrementAndGet() when resume is null.
     */
    final AtomicInteger appQueries = new AtomicInteger();

    @Before
    public void setUp() {
        // Device totals: mobile is 3 MB + 512 KB = 3.50 MB for the month and 512 KB today; Wi-Fi
        // is 2 GB + 1 GB = 3.00 GB for the month and 1.00 GB today.
        records.add(new long[]{MOBILE, DEVICE, monthStart, 3 * MB});
        records.add(new long[]{MOBILE, DEVICE, now, 512 * KB});
        records.add(new long[]{WIFI, DEVICE, monthStart, 2 * GB});
        records.add(new long[]{WIFI, DEVICE, now, GB});
        install("Alpha", 10101, 0);
        install("Beta", 10102, 0);
        install("Gamma", 10103, 0);
        // Flagged as a system app; assertListed() expects it to be left out of the list.
        install("System", 10104, ApplicationInfo.FLAG_SYSTEM);
        // Alpha totals 0.5 + 0.5 + 1 = 2 MB, Beta 5 MB and Gamma 300 KB, which gives the order
        // Beta, Alpha, Gamma. The system app's 9 GB would head the list if it were counted.
        records.add(new long[]{WIFI, 10101, monthStart, MB / 2}); // two buckets
        records.add(new long[]{WIFI, 10101, now, MB / 2});
        records.add(new long[]{MOBILE, 10101, now, MB});
        records.add(new long[]{WIFI, 10102, now, 5 * MB});
        records.add(new long[]{MOBILE, 10103, now, 300 * KB});
        records.add(new long[]{WIFI, 10104, now, 9 * GB});
        // The session answers only the two calls below and returns null for any other method.
        INetworkStatsSession session = (INetworkStatsSession) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{INetworkStatsSession.class}, (p, m, a) -> {
                    if (m.getName().equals("getDeviceSummaryForNetwork")) {
                        long sum = 0;
                        for (long[] r : match((NetworkTemplate) a[0], DEVICE, (long) a[1], (long) a[2])) sum += r[3];
                        // Splits the sum into received = sum − sum/4 and sent = sum/4, so the two
                        // always add back to the exact sum. For 3.5 MB = 3670016 bytes, this gives
                        // 2752512 received and 917504 sent.
                        return new NetworkStats(0, 1).insertEntry("if", sum - sum / 4, 1, sum / 4, 1);
                    }
                    if (m.getName().equals("getHistoryIntervalForUid")) {
                        // With resume set, the third per-app query releases midLoad and then
                        // blocks the pool thread until the test opens resume, freezing the load
                        // halfway through.
                        if (resume != null && appQueries.incrementAndGet() == 3) {
                            midLoad.countDown();
                            resume.await();
                        }
                        NetworkStatsHistory.Builder history = new NetworkStatsHistory.Builder(1, 4);
                        // Arguments 1, 5 and 6 supply the uid and the time window.
                        for (long[] r : match((NetworkTemplate) a[0], (int) a[1], (long) a[5], (long) a[6])) {
                            // Each record becomes one history entry at its own time, with its
                            // bytes split evenly between received and sent. Every seeded byte
                            // count is even, so the halves add back exactly.
                            history.addEntry(new NetworkStatsHistory.Entry(r[2], 1, r[3] / 2, 1, r[3] / 2, 1, 0));
                        }
                        return history.build();
                    }
                    return null;
                });
        // Any method whose name starts with openSession returns the one shared session; every
        // other call returns null.
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class,
                (INetworkStatsService) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{INetworkStatsService.class}, (p, m, a) -> m.getName().startsWith("openSession") ? session : null));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
    }

    private List<long[]> match(NetworkTemplate template, long uid, long start, long end) {
        List<long[]> out = new ArrayList<>();
        for (long[] r : records) {
            // Matches on the rule and the uid exactly, and on the time inclusive at both ends of
            // the window.
            if (r[0] == template.getMatchRule() && r[1] == uid && r[2] >= start && r[2] <= end) out.add(r);
        }
        return out;
    }

    private void install(String label, int uid, int flags) {
        PackageInfo info = new PackageInfo();
        // Package name "test." plus the label in lower case, with the label shown as given.
        info.packageName = "test." + label.toLowerCase();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.uid = uid;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private void usageAccess(int mode) {
        // Sets the usage-stats app-op for this app's own uid. The tests use MODE_ALLOWED and
        // MODE_IGNORED to grant or withhold usage access.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    /** Idles the main looper until the pool's load has posted back and closed the loading dialog. */
    private static void awaitLoad(Activity_Traffic a) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 s. The loop continues while the loading dialog is
        // not yet created or still showing, and each round idles the main looper so the posted
        // result can run.
        for (int i = 0; i < 200 && (a.loadingDialog == null || a.loadingDialog.isShowing()); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertFalse("loaded", a.loadingDialog == null || a.loadingDialog.isShowing());
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static void click(Dialog_Traffic dialog, int id) {
        assertTrue(dialog.findViewById(id).performClick());
        shadowOf(getMainLooper()).idle();
    }

    private static boolean event(String id) {
        // The analytics events are checked through log lines tagged MobclickAgent in the form
        // "event <id>".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            if (item.msg.equals("event " + id)) return true;
        }
        return false;
    }

    private static void assertListed(Activity_Traffic a) {
        List<String> names = new ArrayList<>();
        List<Long> flows = new ArrayList<>();
        for (AppBean bean : a.appList) {
            names.add(bean.getAppName());
            flows.add(bean.getFlow());
        }
        // Only the first three rows are checked for order and amount; the fourth row is the app
        // under test, as the message below says.
        assertEquals(Arrays.asList("Beta", "Alpha", "Gamma"), names.subList(0, 3));
        assertEquals(Arrays.asList(5 * MB, 2 * MB, 300 * KB), flows.subList(0, 3));
        assertEquals("the system app is left out; this app is the fourth", 4, names.size());
    }

    @Test
    public void listsAppsByMonthTrafficWithTheFourTotalsAndTitleFollowsConnectivity() throws Exception {
        usageAccess(AppOpsManager.MODE_ALLOWED);
        ActivityController<Activity_Traffic> c = Robolectric.buildActivity(Activity_Traffic.class).setup();
        Activity_Traffic a = c.get();
        // With access allowed, no permission dialog is created.
        assertNull(a.trafficDialog);
        awaitLoad(a);
        assertListed(a);
        // Idles the looper so the RecyclerView lays out its rows before they are read.
        shadowOf(getMainLooper()).idle();
        assertEquals("Beta", text(a.mRecyclerView.getChildAt(0).findViewById(R.id.tv_app_name)));
        // App rows print the amount without a space before the unit, unlike the "3.50 MB" totals.
        assertEquals("5.00MB", text(a.mRecyclerView.getChildAt(0).findViewById(R.id.tv_app_flow)));
        // on the 1st of a month, the records at the month start are today's too
        boolean firstDay = LocalDate.now().getDayOfMonth() == 1;
        assertEquals("本月：3.50 MB", text(a.tvMobileMonth));
        assertEquals(firstDay ? "今日：3.50 MB" : "今日：512.00 KB", text(a.tvMobileToday));
        assertEquals("本月：3.00 GB", text(a.tvWifiMonth));
        assertEquals(firstDay ? "今日：3.00 GB" : "今日：1.00 GB", text(a.tvWifiToday));

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both network types are marked connected, so either one can be sent in the broadcast.
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    type, 0, true, NetworkInfo.State.CONNECTED));
        }
        String[] titles = {"当前正在使用：WiFi", "当前正在使用：3G/4G/5G", "当前无网络"};
        for (int i = 0; i < 3; i++) {
            Intent intent = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
            // cm.getNetworkInfo(1 - i) gives type 1 (Wi-Fi) for i = 0 and type 0 (mobile) for i =
            // 1. For i = 2 no network info is attached, which leads to the no-network title.
            if (i < 2) intent.putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, cm.getNetworkInfo(1 - i));
            app.sendBroadcast(intent);
            shadowOf(getMainLooper()).idle();
            assertEquals(titles[i], text(a.mTvtitle));
        }

        usageAccess(AppOpsManager.MODE_IGNORED); // access taken back in settings, then back here
        // Returning without access still leaves the list that was loaded earlier.
        c.pause().stop().restart().resume();
        assertListed(a);
        c.pause().stop().destroy();
    }

    @Test
    public void loadFillsTheListOnTheMainThreadAndCountsMobileWithoutSubscriberId() throws Exception {
        usageAccess(AppOpsManager.MODE_ALLOWED);
        // Android 10 and later refuse the subscriber ID to normal apps.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        // Set before the activity is built, so the proxy pauses the very first load.
        resume = new CountDownLatch(1);
        ActivityController<Activity_Traffic> c = Robolectric.buildActivity(Activity_Traffic.class).setup();
        Activity_Traffic a = c.get();
        assertTrue("load reached its third query", midLoad.await(10, TimeUnit.SECONDS));
        // The pool is blocked at its third query, yet the list is still empty, so appList is
        // filled only when the results are posted back.
        assertTrue("the shown list is not changed while the pool reads", a.appList.isEmpty());
        resume.countDown();
        awaitLoad(a);
        assertListed(a);
        // The mobile total is still counted, even though the subscriber ID is refused.
        assertEquals("本月：3.50 MB", text(a.tvMobileMonth));
        c.pause().stop().destroy();
    }

    @Test
    public void installedTodayCountsMonthAndTodayFromTheInstallTime() throws Exception {
        usageAccess(AppOpsManager.MODE_ALLOWED);
        // An install time of now − 1 lies after the month start, so only the records at now count:
        // 512 KB of mobile data for the month and 1 GB of Wi-Fi today.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = now - 1;
        ActivityController<Activity_Traffic> c = Robolectric.buildActivity(Activity_Traffic.class).setup();
        awaitLoad(c.get());
        assertEquals("本月：512.00 KB", text(c.get().tvMobileMonth));
        assertEquals("今日：1.00 GB", text(c.get().tvWifiToday));
        c.pause().stop().destroy();
    }

    @Test
    public void withoutAccessTheDialogAsksAndTheDataLoadsOnReturnWithAccess() throws Exception {
        usageAccess(AppOpsManager.MODE_IGNORED);
        ActivityController<Activity_Traffic> c = Robolectric.buildActivity(Activity_Traffic.class).setup();
        Activity_Traffic a = c.get();
        // Without usage access, setup shows the traffic dialog.
        Dialog_Traffic dialog = (Dialog_Traffic) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog, R.id.tv_cancle);
        assertFalse(dialog.isShowing());
        // Cancel only closes the dialog and starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());

        c.pause().stop().restart().resume(); // back without access: asked again
        // The same dialog instance is shown again.
        assertTrue(dialog.isShowing());
        click(dialog, R.id.tv_confirm);
        assertFalse(dialog.isShowing());
        List<String> started = new ArrayList<>(); // the permission request is started too
        // Drains every started intent, since the usage-access settings screen need not be the
        // first one started.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) started.add(i.getAction());
        assertTrue(started.toString(), started.contains("android.settings.USAGE_ACCESS_SETTINGS"));
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        // Both permissions are asked for in this order. Denying both logs the "forNobtn" event,
        // and no loading dialog is ever created.
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.PACKAGE_USAGE_STATS),
                Arrays.asList(request.requestedPermissions));
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(event("visitright.forNobtn"));
        assertFalse(event("visitright.forbtn"));
        assertNull("nothing loads when denied", a.loadingDialog);

        usageAccess(AppOpsManager.MODE_ALLOWED);
        // Once access is allowed, returning to the screen hides the dialog and starts the load.
        c.pause().stop().restart().resume();
        assertFalse(dialog.isShowing());
        awaitLoad(a);
        assertListed(a);
        assertEquals("本月：3.00 GB", text(a.tvWifiMonth));
        c.pause().stop().destroy();
    }

    @Test
    public void grantedPermissionsRequestAuthAndRefresh() throws Exception {
        usageAccess(AppOpsManager.MODE_IGNORED);
        ActivityController<Activity_Traffic> c = Robolectric.buildActivity(Activity_Traffic.class).setup();
        Activity_Traffic a = c.get();
        click((Dialog_Traffic) ShadowDialog.getLatestDialog(), R.id.tv_confirm);
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        // Granted before the result is delivered, so any check the activity makes while handling
        // the result sees the permissions as granted.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(event("visitright.forbtn"));
        awaitLoad(a);
        assertListed(a);
        assertEquals("本月：3.50 MB", text(a.tvMobileMonth));
        c.pause().stop().destroy();
    }
}
