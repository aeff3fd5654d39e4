/*
 * Robolectric tests for the main screen, its home fragment and the about page. setUp clears
 * UMConfigure.startedChannel and gives the shadow WifiManager five scan results: a strong and a
 * weak Home, a blank SSID, open Cafe and secured Office. home builds MainActivity, idles 100 ms
 * and returns its homeFragment. click idles the main looper after performClick, so work the click
 * posted has run before the assertions. tearDown destroys the main activity, but only when a test
 * started one.
 */
package com.elsanix.partner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.partner.dialog.Dialog_OpenWifi;
import com.elsanix.partner.main.Activity_Mine;
import com.elsanix.partner.main.MainActivity;
import com.elsanix.partner.main.view.Fragment_Home;
import com.elsanix.partner.memory.Activity_QuickClean;
import com.elsanix.partner.network.Activity_WifiList;
import com.elsanix.partner.network.Activity_WifiQuicken;
import com.elsanix.partner.network.Activity_WifiTest;
import com.elsanix.partner.safetest.Activity_SafeTest;
import com.elsanix.partner.traffic.Activity_Traffic;
import com.elsanix.partner.web.WebActivity;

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
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private WifiManager wifi;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // The field is static and outlives any activity, so it is cleared before each test.
        com.umeng.commonsdk.UMConfigure.startedChannel = null;
        wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // These five results hold three distinct non-blank SSIDs, which the home list is expected
        // to show as Cafe, Home and Office.
        shadowOf(wifi).setScanResults(Arrays.asList(scan("Home", "[WPA2-PSK-CCMP]", -50), scan("", "[ESS]", -40),
                scan("Home", "[WPA2-PSK-CCMP]", -70), scan("Cafe", "[ESS]", -60), scan("Office", "[WPA2-PSK-CCMP]", -80)));
    }

    @After
    public void tearDown() {
        // main stays null in tests that never call home, such as the about-page test.
        if (main != null) main.pause().stop().destroy();
    }

    /**
     * ScanResult's fields are public, so a result is built by plain assignment.
     */
    static ScanResult scan(String ssid, String caps, int level) {
        ScanResult r = new ScanResult();
        r.SSID = ssid;
        r.capabilities = caps;
        r.level = level;
        return r;
    }

    private Fragment_Home home() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // This runs the work startup posted within the first 100 ms before the fragment is
        // inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return main.get().homeFragment;
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int lockIcon(View row) {
        // This gives the lock icon's drawable resource as Robolectric recorded it.
        return shadowOf(((ImageView) row.findViewById(R.id.ivLock)).getDrawable()).getCreatedFromResId();
    }

    private static List<String> rowNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only laid-out children are read, so this covers the rows on screen, not the adapter's
        // whole list.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvwifiname)).getText().toString());
        }
        return names;
    }

    @Test
    public void homeListsScanAndEachEntryStartsItsScreen() {
        // The connected SSID is Cafe. Below, the connectivity shadow reports Wi-Fi connected, so
        // home shows Cafe as the current network.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("Cafe");
        shadowOf(wifi).setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiConfiguration saved = new WifiConfiguration();
        // SSIDs in WifiConfiguration carry quotes. Saving Home is what makes its row show the open
        // lock.
        saved.SSID = "\"Home\"";
        wifi.addNetwork(saved);
        Fragment_Home home = home();
        assertEquals("Cafe", home.tvHomeName.getText().toString());
        assertTrue(home.isVisible());
        assertEquals(View.VISIBLE, home.llShowlist.getVisibility());
        assertEquals(View.GONE, home.llEmpty.getVisibility());
        // On the default screen every row and the five tool entries are laid out and shown.
        List<String> rows = rowNames(home.mRecyclerView);
        // Five results give three rows: the blank SSID is dropped and the two Home results make
        // one row.
        assertEquals(3, rows.size());
        assertTrue(rows.containsAll(Arrays.asList("Cafe", "Home", "Office")));
        View root = home.getView();
        // The first five ids are the tool entries checked for visibility. ivHomeIcon and tvMore
        // are only clicked below, paired by index with the screens array.
        int[] ids = {R.id.llHomeQuicken, R.id.rlFixWifi, R.id.rlGetWifi, R.id.rlFreeTask, R.id.rlQuickClean,
                R.id.ivHomeIcon, R.id.tvMore};
        // getGlobalVisibleRect is true only when some part of the view is on screen.
        for (int i = 0; i < 5; i++) assertTrue(root.findViewById(ids[i]).getGlobalVisibleRect(new Rect()));
        // A row's bottom within the list's height means no row is cut off.
        for (int i = 0; i < 3; i++) assertTrue(home.mRecyclerView.getChildAt(i).getBottom() <= home.mRecyclerView.getHeight());
        View cafe = home.mRecyclerView.getChildAt(rows.indexOf("Cafe"));
        assertEquals(View.VISIBLE, cafe.findViewById(R.id.tvwificonnected).getVisibility());
        // A width above 0 means the badge was laid out, not just marked visible.
        assertTrue("free badge shown", cafe.findViewById(R.id.llIsfree).getWidth() > 0);
        // The saved network shows the open lock, the other secured one the closed lock.
        assertEquals(R.drawable.elsanix_unlock, lockIcon(home.mRecyclerView.getChildAt(rows.indexOf("Home"))));
        assertEquals(R.drawable.elsanix_lock, lockIcon(home.mRecyclerView.getChildAt(rows.indexOf("Office"))));

        // A later scan arrives by broadcast and home follows it.
        shadowOf(wifi).setScanResults(Arrays.asList(scan("Cafe", "[ESS]", -60), scan("Library", "[ESS]", -55)));
        // The scan broadcast makes home reread the new results: Cafe and Library, so two rows.
        main.get().sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        rows = rowNames(home.mRecyclerView);
        assertEquals(2, rows.size());
        assertTrue(rows.containsAll(Arrays.asList("Cafe", "Library")));

        Class<?>[] screens = {Activity_WifiQuicken.class, Activity_SafeTest.class, Activity_WifiTest.class,
                Activity_Traffic.class, Activity_QuickClean.class, Activity_Mine.class, Activity_WifiList.class};
        // ids[i] pairs with screens[i]; for example, index 5, ivHomeIcon, starts Activity_Mine.
        // getNextStartedActivity removes the intent it returns, so each check sees only the intent
        // from its own click.
        for (int i = 0; i < ids.length; i++) {
            click(root.findViewById(ids[i]));
            Intent next = shadowOf(main.get()).getNextStartedActivity();
            assertNotNull(screens[i].getSimpleName(), next);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
        // A row click opens the full Wi-Fi list screen.
        click(home.mRecyclerView.getChildAt(0));
        assertEquals(Activity_WifiList.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        // The news tab only logs: nothing starts and home stays shown.
        click(main.get().findViewById(R.id.ll_news));
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        assertTrue(home.isVisible());
    }

    @Test
    public void wifiOffShowsEmptyStateAndDialogTurnsWifiOn() {
        // Wi-Fi is turned off before the activity starts, so home opens in the empty state.
        wifi.setWifiEnabled(false);
        Fragment_Home home = home();
        assertEquals(View.VISIBLE, home.llEmpty.getVisibility());
        assertEquals(View.GONE, home.llShowlist.getVisibility());

        click(home.tvOpenwifi);
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_OpenWifi);
        // Confirm in Dialog_OpenWifi turns Wi-Fi on and closes the dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // A further idle runs what enabling Wi-Fi posted before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wifi.isWifiEnabled());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, home.llEmpty.getVisibility());
        assertEquals(View.VISIBLE, home.llShowlist.getVisibility());
        // The same five results from setUp give three rows again.
        assertEquals(3, home.adapter.getItemCount());
    }

    private static void pressBack(Activity activity) {
        // A back press is sent as a down event followed by an up event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        home();
        MainActivity activity = main.get();
        // The first press only shows the toast and keeps the activity open.
        pressBack(activity);
        assertEquals("再按一次退回桌面", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // A second press after the 2 s window only shows the toast again.
        activity.lastBackPressTime -= 2100;
        // Moving the last press 2100 ms back puts it outside the 2 s window. Resetting the toast
        // makes the next check see only the new toast.
        ShadowToast.reset();
        pressBack(activity);
        assertEquals("再按一次退回桌面", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // This press comes right after the previous one, inside the window, so the activity
        // finishes.
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutPageShowsVersionAndOpensAgreementAndPrivacy() {
        ActivityController<Activity_Mine> mine = Robolectric.buildActivity(Activity_Mine.class).setup();
        // The about page shows the version after the prefix 版本号V.
        assertEquals("版本号V1.0.0", mine.get().tvCode.getText().toString());
        int[] links = {R.id.tv_agreement, R.id.tv_privacypolicy};
        String[] titles = {"用户协议", "隐私政策"};
        String[] urls = {"http://www.app-site.example/?page_id=45", "http://www.app-site.example/?page_id=47"};
        // Each link starts WebActivity. That intent then builds the activity so its title and
        // loaded URL can be checked.
        for (int i = 0; i < links.length; i++) {
            click(mine.get().findViewById(links[i]));
            Intent next = shadowOf(mine.get()).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
            Activity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
            assertEquals(titles[i], ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
            // The agreement URL carries a trailing blank in the app; WebView trims it.
            assertEquals(urls[i], shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl().trim());
        }
        // Only the about activity was started in this test, so it is torn down here rather than in
        // tearDown.
        mine.pause().stop().destroy();
    }
}
