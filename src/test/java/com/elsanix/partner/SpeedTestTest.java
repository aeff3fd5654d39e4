package com.elsanix.partner;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import com.elsanix.partner.network.Activity_WifiTest;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import app.wifi.util.ThreadPoolManager;
import event.EventBusHelper;
import util.WifiUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Speed test screen. SpeedTestTask's download host is served on loopback through an HTTP proxy
 * set in the JVM's properties; the server moves the byte counters as it answers.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {

    static HttpServer server;
    static final AtomicInteger hits = new AtomicInteger();
    /** Images whose whole body reached the reader: more than the socket buffers hold. */
    static final AtomicInteger delivered = new AtomicInteger();
    static int rx, tx;
    final List<EventBusHelper.Event> events = new ArrayList<>();

    /** Serves the speed test's image on loopback: 40000 bytes down, 30000 up, in 200 ms or more. */
    static void serve() throws Exception {
        hits.set(0);
        delivered.set(0);
        rx = tx = 0;
        ShadowTrafficStats.setTotalRxBytes(0);
        ShadowTrafficStats.setTotalTxBytes(0);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", ex -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException ignored) {
            }
            boolean image = ex.getRequestURI().toString().equals(
                    "http://www.nettest.example/wp-content/uploads/2021/08/nettestimag.png");
            if (image) {
                ShadowTrafficStats.setTotalRxBytes(rx += 40000);
                ShadowTrafficStats.setTotalTxBytes(tx += 30000);
                hits.incrementAndGet();
            }
            byte[] chunk = new byte[1 << 16];
            int chunks = image ? 512 : 1;
            ex.sendResponseHeaders(200, (long) chunk.length * chunks);
            try {
                for (int i = 0; i < chunks; i++) ex.getResponseBody().write(chunk);
                ex.getResponseBody().flush();
                if (image) delivered.incrementAndGet();
            } catch (IOException closedEarly) {
            }
            ex.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    /** Waits (at most 20 s) until the pool has been idle for three checks in a row. */
    static void quiet() throws Exception {
        ThreadPoolExecutor pool = ThreadPoolManager.InstanceHolder.instance.executor;
        for (int quiet = 0, n = 0; quiet < 3 && n < 400; n++) {
            Thread.sleep(50);
            quiet = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet + 1 : 0;
        }
    }

    /** Lets the workers end, so none posts into a later test, then stops serving. */
    static void unserve() throws Exception {
        quiet();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop(0);
    }

    /** Wi-Fi (or mobile data alone, or nothing) as the active network; WifiInfo with ip, ssid, rssi. */
    static void network(int type, String ip, String ssid, int rssi) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, type == ConnectivityManager.TYPE_WIFI
                        ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        shadowOf(cm).setActiveNetworkInfo(type == ConnectivityManager.TYPE_WIFI ? wifi
                : type == ConnectivityManager.TYPE_MOBILE ? mobile : null);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName(ip));
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setRssi(rssi);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** Idles the main looper in 100 ms steps until done, at most 10 s of real time. */
    static void idleUntil(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", done.call());
    }

    @Subscribe
    public void onEvent(EventBusHelper.Event event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        serve();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        unserve();
    }

    @Test
    public void onWifiMeasuresAndSlidesToResults() throws Exception {
        ShadowChoreographer.setPaused(true); // animations follow the looper's clock
        network(ConnectivityManager.TYPE_WIFI, "127.0.0.1", "Home", -40);
        ActivityController<Activity_WifiTest> c = Robolectric.buildActivity(Activity_WifiTest.class).setup();
        Activity_WifiTest a = c.get();
        idleUntil(() -> a.tvPage2Delayed.getText().length() > 0);
        assertTrue(a.mTvdelayed.getText().toString().matches("\\d+ms"));
        assertEquals(View.VISIBLE, a.mTvdelayed.getVisibility());
        idleUntil(() -> a.mTvuploadspeed.getVisibility() == View.VISIBLE);
        // Half-way through the slide (one second after the upload figure, for one second) the
        // results page is already shown as it slides in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(View.VISIBLE, a.llPage2.getVisibility());
        assertTrue(a.llPage2.getTranslationY() < 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, hits.get());
        assertEquals("the image is read to its end", 1, delivered.get());

        // Download: 40000 bytes in 200 ms or more, posted as "nettest", labelled 2M.
        assertEquals(1, events.size());
        assertEquals("nettest", events.get(0).type);
        long down = (Long) events.get(0).value;
        assertTrue(down > 0 && down <= 200000);
        assertEquals("此网络相当于2M宽带", a.tvPage2Broadband.getText().toString());
        assertEquals(WifiUtils.formatFlow(down, 2) + "/s", a.tvPage2Downspeed.getText().toString());
        assertEquals(a.tvPage2Downspeed.getText().toString(), a.tvPage2Speed.getText().toString());

        // Upload: the dial's last frame shows the upload figure as number and unit.
        String up = a.mTvuploadspeed.getText().toString();
        assertEquals(a.tvNum.getText() + "" + a.tvUnit.getText(), up);
        assertEquals(up, a.tvPage2Uploadspeed.getText().toString());
        assertEquals(View.VISIBLE, a.mTvuploadspeed.getVisibility());
        // 30000 bytes up in the same time as 40000 down, both shown in KB.
        double ratio = Double.parseDouble(up.replace("KB/s", ""))
                / Double.parseDouble(a.tvPage2Downspeed.getText().toString().replace("KB/s", ""));
        assertEquals(0.75, ratio, 0.01);
        assertTrue(a.mArcProgress.progress > 0);
        assertEquals(View.INVISIBLE, a.mTvcurrenttask.getVisibility());
        assertEquals(View.GONE, a.tvCanceltask.getVisibility());

        // Slid to the results page.
        assertEquals(View.VISIBLE, a.llPage2.getVisibility());
        assertEquals(View.GONE, a.llPage1.getVisibility());
        assertEquals(0f, a.llPage2.getTranslationY(), 0.01f);

        // Broadband buckets at their edges (bytes per second * 8 against n * 1024 * 1024).
        long[] speeds = {262144, 262145, 524289, 13107200, 13107201};
        String[] labels = {"2M", "4M", "8M", "100M", "200M"};
        for (int i = 0; i < speeds.length; i++) {
            a.handler.obtainMessage(2, speeds[i]).sendToTarget();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("此网络相当于" + labels[i] + "宽带", a.tvPage2Broadband.getText().toString());
        }
        c.destroy();
    }

    @Test
    public void withoutWifiClosesOrAsksFirst() throws Exception {
        // No network: a toast and the screen closes, no download.
        network(-1, "127.0.0.1", "Home", -40);
        Activity_WifiTest none = Robolectric.buildActivity(Activity_WifiTest.class).setup().get();
        assertEquals("无网络连接，建议开启WIFI", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());

        // Mobile data only: the confirm dialog; cancel dismisses it and closes the screen.
        network(ConnectivityManager.TYPE_MOBILE, "127.0.0.1", "Home", -40);
        Activity_WifiTest cancelled = Robolectric.buildActivity(Activity_WifiTest.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(cancelled.isFinishing());
        Thread.sleep(300);
        assertEquals(0, hits.get());

        // Confirm dismisses it and starts the test.
        ActivityController<Activity_WifiTest> c = Robolectric.buildActivity(Activity_WifiTest.class).setup();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(c.get().isFinishing());
        idleUntil(() -> c.get().tvPage2Delayed.getText().length() > 0);
        assertEquals(1, hits.get());
        c.destroy();

        // A Wi-Fi-only device (no mobile radio) on another network: the test starts at once.
        ShadowChoreographer.setPaused(true);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        ActivityController<Activity_WifiTest> wired = Robolectric.buildActivity(Activity_WifiTest.class).setup();
        assertFalse(wired.get().isFinishing());
        idleUntil(() -> wired.get().tvPage2Delayed.getText().length() > 0);
        assertEquals(2, hits.get());
        wired.destroy();
    }
}
