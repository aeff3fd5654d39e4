/*
 * Checks small rules of the app's helpers: cipher type, signal level and SSID parsing in
 * WifiUtils, the two sort orders, traffic formatting, which permissions are still worth
 * requesting, the start of the month, and how PermissionUtils routes a permission result to
 * SplashActivity. ConfigManager's static singleton and preferences are cleared before each test.
 * The permission tests seed those preferences directly.
 */
package com.elsanix.partner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.elsanix.partner.constants.AppConstants;
import com.elsanix.partner.constants.AppConstants.WifiCipherType;
import com.elsanix.partner.dialog.Dialog_Empower;
import com.elsanix.partner.entity.AppBean;
import com.elsanix.partner.entity.WifiBean;
import com.elsanix.partner.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;

import app.wifi.util.AppFlowComparator;
import app.wifi.util.ConfigManager;
import app.wifi.util.WifiBeanComparator;
import permission.PermissionUtils;
import util.WifiUtils;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * One hour in milliseconds, used to back-date stored denial times.
     */
    static final long HOUR = 60L * 60 * 1000;

    @Before
    public void reset() {
        // Both statics are cleared so that getInstance builds them again for this test's
        // application.
        ConfigManager.preferences = null;
        ConfigManager.instance = null;
    }

    @Test
    public void cipherLevelAndSsid() {
        // A WEP tag gives WEP, WPA2-PSK and RSN-EAP both count as WPA, and capabilities with
        // neither, or null, are open.
        assertEquals(WifiCipherType.WIFICIPHER_WEP, WifiUtils.getCipherType("[WEP][ESS]"));
        assertEquals(WifiCipherType.WIFICIPHER_WPA, WifiUtils.getCipherType("[WPA2-PSK-CCMP][ESS]"));
        assertEquals(WifiCipherType.WIFICIPHER_WPA, WifiUtils.getCipherType("[RSN-EAP-CCMP]"));
        assertEquals(WifiCipherType.WIFICIPHER_NOPASS, WifiUtils.getCipherType("[ESS]"));
        assertEquals(WifiCipherType.WIFICIPHER_NOPASS, WifiUtils.getCipherType(null));

        // Level 1 is the strongest, and each adjacent pair marks a band edge: -55 is still 1 but
        // -56 is 2, -67 is 2 but -68 is 3, and -80 is 3 but -81 is 4.
        int[] rssi = {-30, -55, -56, -67, -68, -80, -81, -100};
        int[] level = {1, 1, 2, 2, 3, 3, 4, 4};
        for (int i = 0; i < rssi.length; i++) {
            assertEquals("rssi " + rssi[i], level[i], WifiUtils.rssiToLevel(rssi[i]));
        }

        // Surrounding quotes are stripped, an unquoted name stays as it is, null becomes empty,
        // and a lone quote is kept rather than read as an empty quoted pair.
        assertEquals("Home", WifiUtils.normalizeSsid("\"Home\""));
        assertEquals("Home", WifiUtils.normalizeSsid("Home"));
        assertEquals("", WifiUtils.normalizeSsid(null));
        assertEquals("\"", WifiUtils.normalizeSsid("\""));
    }

    /**
     * Only the free and saved flags are set, the two fields WifiBeanComparator is tested on here.
     */
    static WifiBean wifi(int free, int saved) {
        WifiBean bean = new WifiBean();
        bean.setFree(free);
        bean.setConneted(saved);
        return bean;
    }

    @Test
    public void sortOrdersAgreeBothWaysAndKeepEqualsEqual() {
        AppFlowComparator byFlow = new AppFlowComparator();
        // The third constructor argument is the value ordered on. Equal values compare as 0 even
        // with different names, and the larger value sorts first.
        AppBean small = new AppBean(null, "a", 1), big = new AppBean(null, "b", 2);
        assertEquals(0, byFlow.compare(small, new AppBean(null, "c", 1)));
        assertTrue(byFlow.compare(big, small) < 0 && byFlow.compare(small, big) > 0);

        WifiBeanComparator order = new WifiBeanComparator();
        // The expected order is free networks, then saved ones, then the rest. Each pair is
        // checked in both directions so the comparator stays consistent for sorting.
        WifiBean open = wifi(1, 0), saved = wifi(0, 1), other = wifi(0, 0);
        assertEquals(0, order.compare(other, wifi(0, 0)));
        assertTrue(order.compare(saved, other) < 0 && order.compare(other, saved) > 0);
        assertTrue(order.compare(open, saved) < 0 && order.compare(saved, open) > 0);
    }

    @Test
    public void flowFormatting() {
        // 512 bytes give 0.50KB, so a KB is 1024 bytes and values under one KB still use KB. With
        // 0 decimals no point is printed.
        assertEquals("0.50KB", WifiUtils.formatFlow(512, 2));
        assertEquals("1.50MB", WifiUtils.formatFlow(WifiUtils.MB * 3 / 2, 2));
        assertEquals("2GB", WifiUtils.formatFlow(2 * WifiUtils.GB, 0));
        // The unit switches exactly at MB and exactly at GB.
        assertEquals("KB", WifiUtils.getFlowUnit(WifiUtils.MB - 1));
        assertEquals("MB", WifiUtils.getFlowUnit(WifiUtils.MB));
        assertEquals("MB", WifiUtils.getFlowUnit(WifiUtils.GB - 1));
        assertEquals("GB", WifiUtils.getFlowUnit(WifiUtils.GB));
        // formatFlowValue prints only the number: 5 GB / 4 is 1.25 GB, shown with three decimals.
        assertEquals("1.250", WifiUtils.formatFlowValue(5 * WifiUtils.GB / 4, 3));
    }

    @Test
    public void permissionsToRequestSkipHeldAndRecentlyDenied() {
        // Fine location is held, so it is skipped whatever the preferences say.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // This call creates the preferences the next statement writes into, since
        // ConfigManager.preferences is still null before it.
        ConfigManager.getInstance(activity);
        long now = System.currentTimeMillis();
        // Each key is a permission name holding the time it was last denied. Coarse location at 47
        // hours ago falls inside the waiting window, phone state at 49 hours ago is past it, and
        // camera has no entry.
        ConfigManager.preferences.edit()
                .putLong(Manifest.permission.ACCESS_COARSE_LOCATION, now - 47 * HOUR)
                .putLong(Manifest.permission.READ_PHONE_STATE, now - 49 * HOUR)
                .commit();
        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA};
        // The result keeps the requested order and leaves out the held permission and the recently
        // denied one.
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA},
                WifiUtils.getPermissionsToRequest(activity, asked));
    }

    @Test
    public void monthStartIsLocalMidnightOfTheFirst() {
        long start = WifiUtils.getMonthStartMillis();
        Calendar now = Calendar.getInstance();
        Calendar first = Calendar.getInstance();
        // clear() zeroes every field, so the expected value is midnight in the default time zone
        // on the first of the current month.
        first.clear();
        first.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1);
        assertEquals(first.getTimeInMillis(), start);
    }

    @Test
    public void permissionResultReachesAnnotatedMethodsWithTheirLists() {
        String[] perms = AppConstants.REQUIRED_PERMISSIONS;
        // Each result array lines up with REQUIRED_PERMISSIONS, so that list must hold three
        // entries.
        int g = PackageManager.PERMISSION_GRANTED, d = PackageManager.PERMISSION_DENIED;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Forgets the privacy dialog the splash shows on start, so the null check below sees only
        // dialogs these results could open.
        ShadowDialog.reset();

        // Another request code reaches neither method.
        PermissionUtils.onRequestPermissionsResult(splash, 101, perms, new int[]{d, d, d});
        PermissionUtils.onRequestPermissionsResult(splash, 101, perms, new int[]{g, g, g});
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Only the denied ones reach @PermissionNo: the granted one has no rationale, which would
        // send to the settings dialog instead of Dialog_Empower.
        PackageManager pm = splash.getPackageManager();
        shadowOf(pm).setShouldShowRequestPermissionRationale(perms[1], true);
        shadowOf(pm).setShouldShowRequestPermissionRationale(perms[2], true);
        // Clears earlier log lines so the count covers only this result.
        ShadowLog.clear();
        PermissionUtils.onRequestPermissionsResult(splash, 100, perms, new int[]{g, d, d});
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_Empower);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // One event is logged per denied permission, under the MobclickAgent tag.
        assertEquals(2, ShadowLog.getLogsForTag("MobclickAgent").stream()
                .filter(l -> l.msg.contains("allowSLDaccess_N.btn")).count());
        assertFalse(splash.isFinishing());

        // All granted reach @PermissionYes with the granted list.
        ShadowLog.clear();
        PermissionUtils.onRequestPermissionsResult(splash, 100, perms, new int[]{g, g, g});
        // One event is logged per granted permission, and the splash then finishes.
        assertEquals(3, ShadowLog.getLogsForTag("MobclickAgent").stream()
                .filter(l -> l.msg.contains("allowSLDaccess_Y.btn")).count());
        assertTrue(splash.isFinishing());
    }
}
