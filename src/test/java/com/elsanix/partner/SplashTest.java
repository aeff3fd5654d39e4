/*
 * Drives SplashActivity through its first-run and permission paths: the privacy dialog, agreeing
 * or disagreeing, asking again on restart, and the answers all granted, denied with rationale,
 * denied for good, and denied on the asst_tencent channel. reask prepares a pending request by
 * dismissing the privacy dialog and restarting. answer delivers a result through the activity's
 * own dispatch path. assertOpensMain checks the hand-over to MainActivity. ConfigManager's statics
 * and the started analytics channel are cleared before each test.
 */
package com.elsanix.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.elsanix.partner.constants.AppConstants;
import com.elsanix.partner.dialog.Dialog_Empower;
import com.elsanix.partner.main.MainActivity;
import com.elsanix.partner.splash.SplashActivity;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

import app.wifi.util.ConfigManager;
import dialogs.PrivacyDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Indexes 0 to 2 are used below, so the list must hold at least three permissions.
     */
    static final String[] PERMS = AppConstants.REQUIRED_PERMISSIONS;

    /**
     * Holds the controller of the most recent start(), which reask uses to drive the lifecycle.
     */
    ActivityController<SplashActivity> controller;

    @Before
    public void reset() {
        ConfigManager.preferences = null;
        ConfigManager.instance = null;
        // Reset to null so a test can tell whether agreeing set it.
        UMConfigure.startedChannel = null;
    }

    SplashActivity start() {
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        return controller.get();
    }

    /** Back from another screen once the privacy dialog is gone: onRestart asks again. */
    SplashActivity reask() {
        SplashActivity splash = start();
        // The dialog is dismissed without agreeing; freshInstallShowsPrivacyAndAgreeOpensMain
        // shows that a restart while it is still up requests nothing.
        splash.privacyDialog.dismiss();
        // The shadow only records the request and does not answer it, so each test answers it with
        // answer().
        controller.pause().stop().restart();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(Arrays.asList(PERMS), Arrays.asList(request.requestedPermissions));
        return splash;
    }

    /** As Android answers a request: through dispatchActivityResult to onRequestPermissionsResult. */
    static void answer(Activity splash, int result) {
        int[] results = new int[PERMS.length];
        // Every permission gets the same result.
        Arrays.fill(results, result);
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", PERMS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // The request code is 100, the one reask checked, and the who-string is the prefix Android
        // uses for permission results.
        shadowOf(splash).internalCallDispatchActivityResult("@android:requestPermissions:", 100,
                Activity.RESULT_OK, data);
    }

    static void assertOpensMain(Activity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling the main looper runs work the click posts, such as dismissing or starting an
        // activity, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void setChannel(String channel) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Edits the installed package's metadata so the app reads a different UMENG_CHANNEL. It
        // relies on the package already having a metadata bundle.
        shadowOf(pm).getInternalMutablePackageInfo("com.elsanix.partner")
                .applicationInfo.metaData.putString("UMENG_CHANNEL", channel);
    }

    @Test
    public void freshInstallShowsPrivacyAndAgreeOpensMain() {
        SplashActivity splash = start();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyDialog);
        assertTrue(privacy.isShowing());
        // No analytics channel is started and nothing is launched until the user agrees.
        assertNull(UMConfigure.startedChannel);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Left and back before agreeing: nothing is asked, the dialog still waits.
        controller.pause().stop().restart().resume();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertTrue(privacy.isShowing());

        click(privacy, R.id.tv_agree);
        // Without setChannel, the channel read is "official".
        assertEquals("official", UMConfigure.startedChannel);
        assertOpensMain(splash);
        assertFalse(privacy.isShowing());
    }

    @Test
    public void disagreeFinishesEveryActivity() {
        SplashActivity first = start();
        // Two splash instances are live and the latest dialog belongs to the second, yet
        // disagreeing finishes the first as well.
        SplashActivity second = start();
        click(ShadowDialog.getLatestDialog(), R.id.tv_disagree);
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertNull(UMConfigure.startedChannel);
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void heldPermissionsGoStraightToMain() {
        // With every permission already held, the privacy dialog is skipped entirely.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        SplashActivity splash = start();
        assertNull(ShadowDialog.getLatestDialog());
        assertOpensMain(splash);
    }

    @Test
    public void reaskGrantedOpensMain() {
        SplashActivity splash = reask();
        answer(splash, PackageManager.PERMISSION_GRANTED);
        assertOpensMain(splash);
    }

    @Test
    public void reaskDeniedForGoodShowsSettingsDialogOnce() {
        SplashActivity splash = reask();
        PackageManager pm = splash.getPackageManager();
        // Two permissions can still be explained, but one denied without a rationale is enough to
        // choose the settings dialog over Dialog_Empower.
        shadowOf(pm).setShouldShowRequestPermissionRationale(PERMS[0], true);
        shadowOf(pm).setShouldShowRequestPermissionRationale(PERMS[1], true);
        // PERMS[2] has no rationale to show: "don't ask again"
        answer(splash, PackageManager.PERMISSION_DENIED);
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(settings);
        assertEquals(splash.getString(R.string.empower_setting_ask),
                shadowOf(settings).getTitle().toString());
        assertFalse(ShadowDialog.getLatestDialog() instanceof Dialog_Empower);

        // The positive button opens this app's details page in system settings and leaves the
        // splash running.
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent toSettings = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, toSettings.getAction());
        assertEquals("package:com.elsanix.partner", toSettings.getDataString());
        assertFalse(splash.isFinishing());

        // Denied again: the settings dialog is not shown a second time.
        answer(splash, PackageManager.PERMISSION_DENIED);
        // The latest alert dialog is still the first one, so no new settings dialog was made, and
        // this time the splash moves on to MainActivity.
        assertSame(settings, ShadowAlertDialog.getLatestAlertDialog());
        assertOpensMain(splash);
    }

    @Test
    public void reaskDeniedShowsEmpowerDialog() {
        SplashActivity splash = reask();
        // Every permission has a rationale, so a denial leads to Dialog_Empower instead of the
        // settings dialog.
        for (String permission : PERMS) {
            shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        // Kept so the test can show that confirming makes a new request rather than leaving this
        // one as the last.
        ShadowActivity.PermissionsRequest first = shadowOf(splash).getLastRequestedPermission();
        ShadowLog.clear();
        answer(splash, PackageManager.PERMISSION_DENIED);
        Dialog empower = ShadowDialog.getLatestDialog();
        assertTrue(empower instanceof Dialog_Empower);
        assertTrue(empower.isShowing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Showing the dialog logs a requestsequity_pop.code event under the MobclickAgent tag.
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream()
                .anyMatch(l -> l.msg.contains("requestsequity_pop.code")));

        // Confirm asks again for the full list with code 100, dismisses the dialog and keeps the
        // splash open.
        click(empower, R.id.tv_empower_confirm);
        ShadowActivity.PermissionsRequest again = shadowOf(splash).getLastRequestedPermission();
        assertNotSame(first, again);
        assertEquals(100, again.requestCode);
        assertEquals(Arrays.asList(PERMS), Arrays.asList(again.requestedPermissions));
        assertFalse(empower.isShowing());
        assertFalse(splash.isFinishing());

        answer(splash, PackageManager.PERMISSION_DENIED);
        Dialog second = ShadowDialog.getLatestDialog();
        // A second denial opens a new dialog instance, and cancelling it goes on to MainActivity.
        assertNotSame(empower, second);
        click(second, R.id.tv_empower_cancel);
        assertOpensMain(splash);
    }

    @Test
    public void tencentStoresDenialsAndGoesToMain() {
        setChannel("asst_tencent");
        long before = System.currentTimeMillis();
        SplashActivity splash = reask();
        // The dismissed privacy dialog is still the latest one recorded. The matching check after
        // the answer shows that no other dialog appeared.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        answer(splash, PackageManager.PERMISSION_DENIED);
        // On this channel each denied permission is stored under its own name with the time of
        // denial, bounded here between the test start and now.
        SharedPreferences prefs = ConfigManager.preferences;
        for (String permission : PERMS) {
            long at = prefs.getLong(permission, 0L);
            assertTrue(permission, at >= before && at <= System.currentTimeMillis());
        }
        // No settings dialog is shown even though no permission was given a rationale.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowDialog.getLatestDialog() instanceof PrivacyDialog);
        assertOpensMain(splash);

        // Next start: all denied within 48 hours, so no privacy dialog.
        ShadowDialog.reset();
        // Earlier dialogs were forgotten, so the null check sees only this start. The stored times
        // and the channel carry over because reset() does not run again.
        SplashActivity next = start();
        assertNull(ShadowDialog.getLatestDialog());
        assertOpensMain(next);
    }
}
