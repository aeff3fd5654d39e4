/*
 * Tests the Wi-Fi list screen and the dialogs and info screen it leads to. setUp() seeds five scan
 * results (one with a blank name and a second "Home") and a saved "Saved" configuration, then
 * opens the list. Each test reaches a dialog by clicking a row through option(), with join() and
 * info() built on top of it. connectTo() sets the connection that WifiManager reports, which
 * decides whether a join succeeds 3 s later. configured() lists the quoted SSIDs of the stored
 * networks, and tearDown() destroys the list screen.
 */
package com.elsanix.partner;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elsanix.partner.dialog.Dialog_Connecting;
import com.elsanix.partner.dialog.Dialog_InputWifiPassword;
import com.elsanix.partner.dialog.Dialog_WifiOption;
import com.elsanix.partner.dialog.Dialog_WifiTipOff;
import com.elsanix.partner.entity.WifiBean;
import com.elsanix.partner.network.Activity_WifiInfo;
import com.elsanix.partner.network.Activity_WifiList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.elsanix.partner.HomeTest.scan;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WifiListTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private WifiManager wifi;
    /**
     * The id that addNetwork() returned for "Saved"; joining that network must enable this same
     * id.
     */
    private int savedId;
    private ActivityController<Activity_WifiList> list;

    @Before
    public void setUp() {
        wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // The expected three rows come from these five results once the blank name and the second
        // "Home" are dropped. The stronger "Home" at -50 is kept, since the screens show -50 as
        // 50% in other tests.
        shadowOf(wifi).setScanResults(Arrays.asList(scan("Home", "[WPA2-PSK-CCMP]", -50), scan("", "[ESS]", -40),
                scan("Home", "[WPA2-PSK-CCMP]", -70), scan("Cafe", "[ESS]", -60), scan("Saved", "[WPA2-PSK-CCMP]", -45)));
        WifiConfiguration saved = new WifiConfiguration();
        // Stored in quotes, as WifiConfiguration expects, and configured() compares against the
        // quoted form.
        saved.SSID = "\"Saved\"";
        savedId = wifi.addNetwork(saved);
        list = Robolectric.buildActivity(Activity_WifiList.class).setup();
        idle();
    }

    @After
    public void tearDown() {
        list.pause().stop().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static View view(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }

    private WifiBean bean(String name) {
        for (WifiBean b : list.get().wifiList) {
            if (b.getWifiName().equals(name)) return b;
        }
        // Fails the test at once instead of returning null for a missing row.
        throw new AssertionError("no row " + name);
    }

    /** Clicks the row of the named network and returns the option dialog it opens. */
    private Dialog_WifiOption option(String name) {
        int pos = list.get().wifiList.indexOf(bean(name));
        // The view holder exists only for rows that have been laid out, which the idle() in
        // setUp() and in click() provides.
        click(list.get().mRecyclerView.findViewHolderForAdapterPosition(pos).itemView);
        return (Dialog_WifiOption) ShadowDialog.getLatestDialog();
    }

    private void join(String name) {
        click(view(option(name), R.id.ll_wifi_join));
    }

    private List<String> configured() {
        List<String> ssids = new ArrayList<>();
        for (WifiConfiguration c : wifi.getConfiguredNetworks()) ssids.add(c.SSID);
        return ssids;
    }

    private static String toast() {
        // Reads the text of the tv_toast view inside the toast's custom view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    private void connectTo(String ssid) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.5"));
        shadowOf(wifi).setConnectionInfo(info);
    }

    @Test
    public void listDropsBlankAndDuplicatesMarksSavedAndPutsConnectedOnTop() throws Exception {
        List<WifiBean> rows = list.get().wifiList;
        assertEquals(3, rows.size());
        assertEquals(3, list.get().mRecyclerView.getChildCount());
        // A value of 1 in getConneted marks a saved network.
        assertEquals(1, bean("Saved").getConneted());
        assertEquals(0, bean("Home").getConneted());
        assertEquals(0, bean("Cafe").getConneted());

        connectTo("Home");
        Intent changed = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        list.get().sendBroadcast(changed);
        // Gives the broadcast handling 100 ms to run. The connected network then moves to the top
        // with state 1 and shows its connected label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("Home", rows.get(0).getWifiName());
        assertEquals(1, rows.get(0).getState());
        assertEquals(View.VISIBLE, list.get().mRecyclerView.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tvwificonnected).getVisibility());

        // The list rescans every 10 s while open.
        shadowOf(wifi).setScanResults(Arrays.asList(scan("Other", "[ESS]", -60)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // rows was fetched before the rescan, so the screen clears and refills the same list
        // object instead of replacing it.
        assertEquals(1, rows.size());
        assertEquals("Other", rows.get(0).getWifiName());
    }

    @Test
    public void joinsOpenSavedAndSecuredNetworks() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CHANGE_NETWORK_STATE,
                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION);

        // Open: joins without a password; connected 3 s later.
        connectTo("Cafe");
        join("Cafe");
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_Connecting);
        // An open network gets a configuration added at once and keeps it after connecting.
        assertTrue(configured().contains("\"Cafe\""));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(app.getString(R.string.wifi_connected), toast());
        assertTrue(configured().contains("\"Cafe\""));

        // Saved: reuses its stored configuration; not connected after 3 s, and it stays saved.
        join("Saved");
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_Connecting);
        // The saved network is enabled through its existing id instead of a newly added
        // configuration.
        assertEquals(savedId, (int) shadowOf(wifi).getLastEnabledNetwork().first);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The connection still reports Cafe, so this join fails after 3 s, yet the saved
        // configuration is kept.
        assertEquals(app.getString(R.string.wifi_connect_failed), toast());
        assertTrue(configured().contains("\"Saved\""));

        // Secured and unsaved: asks for the password, then joins with it.
        join("Home");
        Dialog password = ShadowDialog.getLatestDialog();
        assertTrue(password instanceof Dialog_InputWifiPassword);
        ((EditText) view(password, R.id.et_wifi_pwd)).setText("secret1");
        click(view(password, R.id.tv_confirm));
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_Connecting);
        WifiConfiguration home = shadowOf(wifi).getWifiConfiguration(shadowOf(wifi).getLastEnabledNetwork().first);
        assertEquals("\"Home\"", home.SSID);
        // Both the SSID and the password are stored in quotes.
        assertEquals("\"secret1\"", home.preSharedKey);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The connection still reports Cafe, so this join fails, and the configuration created for
        // it is removed.
        assertFalse(configured().contains("\"Home\""));

        // A network gone from the scan: its own toast at once.
        shadowOf(wifi).setScanResults(Arrays.asList(scan("Home", "[WPA2-PSK-CCMP]", -50)));
        join("Cafe");
        // With Cafe no longer in the scan, its toast appears without the 3 s wait, and the latest
        // dialog is a connecting dialog that is not showing.
        assertEquals(app.getString(R.string.wifi_not_in_scan), toast());
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_Connecting);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void passwordConfirmNeedsTextAndEyeTogglesVisibility() {
        // A one-element array lets the lambda store the password it receives.
        final String[] entered = new String[1];
        Dialog_InputWifiPassword dialog = new Dialog_InputWifiPassword(list.get(), bean("Home"), p -> entered[0] = p);
        dialog.show();
        EditText field = dialog.mEtwifipwd;
        assertFalse(dialog.tvConfirm.isEnabled());
        field.setText("pw 1");
        assertTrue(dialog.tvConfirm.isEnabled());
        // Text of only blanks keeps confirm disabled, while text with an inner space, as in "pw
        // 1", enables it.
        field.setText("  ");
        assertFalse(dialog.tvConfirm.isEnabled());

        click(dialog.mIvPwdVisibility);
        assertTrue(field.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(dialog.mIvPwdVisibility);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);

        field.setText("pw 1");
        click(dialog.tvConfirm);
        // The password reaches the callback unchanged, inner space included, and the dialog
        // closes.
        assertEquals("pw 1", entered[0]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void reportFromOptionDialogShowsToast() {
        Dialog_WifiOption option = option("Home");
        click(view(option, R.id.ll_wifi_tipoff));
        Dialog tipOff = ShadowDialog.getLatestDialog();
        assertTrue(tipOff instanceof Dialog_WifiTipOff);
        click(view(tipOff, R.id.tv_confirm));
        assertEquals("举报成功，我们将尽快处理", toast());
        assertFalse(tipOff.isShowing());
        // Confirming a report closes both the report dialog and the option dialog beneath it.
        assertFalse(option.isShowing());
    }

    private ActivityController<Activity_WifiInfo> info(String name) {
        click(view(option(name), R.id.ll_wifi_info));
        Intent next = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(Activity_WifiInfo.class.getName(), next.getComponent().getClassName());
        // Built from the started intent so that the info screen receives its extras.
        return Robolectric.buildActivity(Activity_WifiInfo.class, next).setup();
    }

    @Test
    public void infoShowsStrengthAndSecurityAndForgetsSavedNetworkSwitchedOff() {
        ActivityController<Activity_WifiInfo> open = info("Cafe");
        // Cafe's -60 reads as 40%. It is an open network and not saved, so the tools switch starts
        // off.
        assertEquals("40%", open.get().tvWifiinfoIntensity.getText().toString());
        assertEquals("无需密码", open.get().tvWifiinfoSafe.getText().toString());
        assertFalse(open.get().ivHomeTools.enabled);
        // The info screen's own report.
        click(open.get().findViewById(R.id.tv_wifi_tipoff));
        click(view(ShadowDialog.getLatestDialog(), R.id.tv_confirm));
        assertEquals("举报成功，我们将尽快处理", toast());
        open.pause().stop().destroy();

        ActivityController<Activity_WifiInfo> saved = info("Saved");
        Activity_WifiInfo screen = saved.get();
        // Saved's -45 reads as 55%. It is saved, so the switch starts on.
        assertEquals("55%", screen.tvWifiinfoIntensity.getText().toString());
        assertEquals("密码加密", screen.tvWifiinfoSafe.getText().toString());
        assertTrue(screen.ivHomeTools.enabled);
        screen.ivHomeTools.performClick();
        assertFalse(screen.ivHomeTools.enabled);
        screen.ivHomeTools.performClick();
        assertTrue(screen.ivHomeTools.enabled);
        // The third click turns the switch off again, but the configuration is still there until
        // the screen is destroyed.
        screen.ivHomeTools.performClick();
        assertTrue(configured().contains("\"Saved\""));
        saved.pause().stop().destroy();
        // Leaving the screen with the switch off removes the saved network.
        assertFalse(configured().contains("\"Saved\""));
    }
}
