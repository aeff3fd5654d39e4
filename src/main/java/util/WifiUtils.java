package util;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import app.wifi.util.ConfigManager;

import com.elsanix.partner.WishApplication;
import com.elsanix.partner.constants.AppConstants.WifiCipherType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import permission.PermissionUtils;

/**
 * Wi-Fi, traffic and channel helpers shared by the screens.
 */
public class WifiUtils {

    public static final long KB = 1024L;
    public static final long MB = 1024L * KB;
    public static final long GB = 1024L * MB;

    /**
     * A permission denied within this time is not asked for again (channel asst_tencent).
     */
    public static final long DENIAL_QUIET_MILLIS = 48L * 60 * 60 * 1000;

    public static Random random = new Random();

    /**
     * The UMENG_CHANNEL meta-data of the manifest, or "" without one.
     */
    public static String getChannel() {
        WishApplication app = WishApplication.getInstance();
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                return info.metaData.getString("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The permissions not held and not denied within the last 48 hours; the splash stores each
     * denial time in ConfigManager.preferences under the permission's name.
     */
    public static String[] getPermissionsToRequest(Activity activity, String[] permissions) {
        ConfigManager.getInstance(activity);
        long now = System.currentTimeMillis();
        List<String> result = new ArrayList<>();
        for (String permission : permissions) {
            if (PermissionUtils.hasPermission(activity, permission)) {
                continue;
            }
            long deniedAt = ConfigManager.preferences.getLong(permission, 0L);
            if (now - deniedAt >= DENIAL_QUIET_MILLIS) {
                result.add(permission);
            }
        }
        return result.toArray(new String[0]);
    }

    /**
     * From a scan result's capabilities: WEP, WPA (WPA, PSK or EAP) or no password.
     */
    public static WifiCipherType getCipherType(String capabilities) {
        if (capabilities == null) {
            return WifiCipherType.WIFICIPHER_NOPASS;
        }
        if (capabilities.contains("WEP")) {
            return WifiCipherType.WIFICIPHER_WEP;
        }
        if (capabilities.contains("WPA") || capabilities.contains("PSK") || capabilities.contains("EAP")) {
            return WifiCipherType.WIFICIPHER_WPA;
        }
        return WifiCipherType.WIFICIPHER_NOPASS;
    }

    /**
     * Strips the quotes WifiInfo puts round an SSID; null gives "".
     */
    public static String normalizeSsid(String ssid) {
        if (ssid == null) {
            return "";
        }
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 1 (strongest) to 4 (weakest) from an RSSI in dBm.
     */
    public static int rssiToLevel(int rssi) {
        if (rssi >= -55) {
            return 1;
        } else if (rssi >= -67) {
            return 2;
        } else if (rssi >= -80) {
            return 3;
        }
        return 4;
    }

    /**
     * A whole number from min to max, both included.
     */
    public static int randomInRange(int max, int min) {
        return min + random.nextInt(max - min + 1);
    }

    /**
     * Dial position 0..90 for a speed in bytes per second; 2 MB/s and more reach 90.
     */
    public static int speedToPercent(long bytesPerSecond) {
        if (bytesPerSecond <= 0) {
            return 0;
        }
        return (int) Math.min(90L, bytesPerSecond * 90L / (2 * MB));
    }

    /**
     * The value with its unit, e.g. "1.50MB".
     */
    public static String formatFlow(long bytes, int decimals) {
        return formatFlowValue(bytes, decimals) + getFlowUnit(bytes);
    }

    /**
     * The value in the unit getFlowUnit gives, with the given number of decimals.
     */
    public static String formatFlowValue(long bytes, int decimals) {
        long unit = bytes < MB ? KB : bytes < GB ? MB : GB;
        return String.format(Locale.US, "%." + decimals + "f", (double) bytes / unit);
    }

    public static String getFlowUnit(long bytes) {
        return bytes < MB ? "KB" : bytes < GB ? "MB" : "GB";
    }

    /**
     * Local midnight of the 1st of this month.
     */
    public static long getMonthStartMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
