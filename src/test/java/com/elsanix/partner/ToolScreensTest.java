/*
 * Drives the safety check, signal boost, Wi-Fi boost and quick clean screens along their timed
 * animations and checks what each shows at set moments. The screens are started through start(),
 * which records the start on the uptime clock; at() then advances the paused main looper to a
 * given offset from that start, and settle() and click() move it 50 ms past the present. Only the
 * safety check waits on real time, because its speed test and device scan run off the looper. The
 * signal boost test registers this object on the default EventBus so that onEvent collects the
 * figure the screen posts.
 */
package com.elsanix.partner;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.elsanix.partner.memory.Activity_QuickClean;
import com.elsanix.partner.network.Activity_Devices;
import com.elsanix.partner.network.Activity_SignalBoost;
import com.elsanix.partner.network.Activity_WifiQuicken;
import com.elsanix.partner.network.Activity_WifiTest;
import com.elsanix.partner.safetest.Activity_SafeTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import event.EventBusHelper;
import ui.ToastUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Safety check, signal boost, Wi-Fi boost and quick clean, each run along its timeline.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    /**
     * Events received through onEvent. Only the signal boost test registers this object, so the
     * list stays empty in the other tests.
     */
    final List<EventBusHelper.Event> events = new ArrayList<>();

    /**
     * With no thread mode given, EventBus calls this on the posting thread.
     */
    @Subscribe
    public void onEvent(EventBusHelper.Event event) {
        events.add(event);
    }

    /**
     * Uptime at the moment the current screen was started. Every offset passed to at() counts from
     * here, and each call to start() resets it.
     */
    long t0;

    /** Animation frames run only as the clock is moved, so the timelines are counted exactly. */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /** Starts the screen; its timeline counts from here. */
    <T extends android.app.Activity> ActivityController<T> start(Class<T> type) {
        // Read before setup(), so the time that setup itself takes on the clock counts toward the
        // timeline.
        t0 = SystemClock.uptimeMillis();
        return Robolectric.buildActivity(type).setup();
    }

    /** Runs the main looper in 10 ms steps (frames lift the traversal barriers) up to ms after start. */
    void at(long ms) {
        // Fails when the target time has already passed, so timeline steps written out of order
        // fail here instead of silently checking a later state.
        assertTrue(t0 + ms > SystemClock.uptimeMillis());
        while (SystemClock.uptimeMillis() < t0 + ms) {
            // Each step is at most 10 ms and never goes past the target, so the clock lands
            // exactly on it. For example, at(25) from the start idles for 10, then 10, then 5 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, t0 + ms - SystemClock.uptimeMillis())));
        }
    }

    void settle() {
        // Turns the current elapsed time plus 50 ms back into an offset for at(). The result
        // always lies in the future, so the assertion in at() holds.
        at(SystemClock.uptimeMillis() - t0 + 50);
    }

    void click(View v) {
        // performClick() only runs the listener, so settle() follows to let whatever it posted or
        // animated run.
        v.performClick();
        settle();
    }

    static String text(android.widget.TextView v) {
        return v.getText().toString();
    }

    @Test
    public void safeCheckScansMeasuresAndLinksOn() throws Exception {
        SpeedTestTest.serve();
        // unserve() sits in the finally block so that the state set by serve() is undone even when
        // an assertion fails.
        try {
            // As these tests show, -45 appears on screen as 55% and -50 as 50%.
            SpeedTestTest.network(ConnectivityManager.TYPE_WIFI, "127.0.0.5", "Home", -45);
            ActivityController<Activity_SafeTest> c = start(Activity_SafeTest.class);
            Activity_SafeTest a = c.get();
            // The speed test and the ping of 127.0.0.2..254 run on the pool; the clock stands still.
            for (int n = 0; n < 500 && SpeedTestTest.hits.get() == 0; n++) {
                Thread.sleep(20);
            }
            SpeedTestTest.quiet();
            assertEquals(1, SpeedTestTest.hits.get());
            settle();
            // The count text shows one fewer than the size of the devices list.
            assertTrue(a.devices.size() > 2);
            assertEquals("发现" + (a.devices.size() - 1) + "台设备链接此WiFi", text(a.tvDeviceNum));
            assertEquals("当前信号强度为55%，尚未加强", text(a.tvIntensity));

            // Rows every 2 s, then the quality text from the measured speed (< 256000 B/s).
            View[] rows = {a.llnlinedevice, a.llSignal, a.llwifiTest};
            String[] tasks = {"正在检测在线设备...", "正在信号增强...", "网络测试..."};
            for (int i = 0; i < rows.length; i++) {
                // Row i is still hidden at 1900 + 2000·i ms and shown at 2100 + 2000·i ms. The
                // rows therefore appear at about 2 s, 4 s and 6 s, and each check has 100 ms of
                // slack on either side.
                at(1900 + 2000 * i);
                assertEquals(View.GONE, rows[i].getVisibility());
                at(2100 + 2000 * i);
                assertEquals(View.VISIBLE, rows[i].getVisibility());
                assertEquals(tasks[i], text(a.mTvCurrenttask));
            }
            at(8100);
            assertEquals("当前网络适合看" + a.getString(R.string.suits_text_news), text(a.mTvCurrenttask));
            assertEquals(View.VISIBLE, a.rlwifi_detail.getVisibility());
            at(9700);
            assertEquals(View.GONE, a.flTesting.getVisibility());
            assertEquals(View.VISIBLE, a.flTestresult.getVisibility());

            // Events from the other screens.
            int reached = a.getResources().getColor(R.color.net_text_reached);
            assertNotEquals(reached, a.netTestView.tvVideo.getCurrentTextColor());
            // All three events are posted before a single settle(), so each screen handler must
            // act on its own event without depending on the others.
            EventBusHelper.post("nettest", 2000000L);
            EventBusHelper.post("online_device", 7);
            EventBusHelper.post("signalboost", 97);
            settle();
            assertEquals(reached, a.netTestView.tvVideo.getCurrentTextColor());
            assertEquals("发现7台设备链接此WiFi", text(a.tvDeviceNum));
            assertEquals("当前信号强度为97%，已加强", text(a.tvIntensity));

            // Quality bands at their edges.
            long[] speeds = {255999, 256000, 767999, 768000, 1572863, 1572864};
            int[] bands = {R.string.suits_text_news, R.string.suits_music, R.string.suits_music,
                    R.string.suits_video, R.string.suits_video, R.string.suits_hd_video};
            for (int i = 0; i < speeds.length; i++) {
                // Sends message 2 with the speed straight to uiHandler, so the band is tested
                // without a new measurement.
                a.uiHandler.obtainMessage(2, speeds[i]).sendToTarget();
                settle();
                assertEquals(a.getString(bands[i]), a.netQuality);
            }

            // The three buttons open their screens; with no network only a toast.
            Class<?>[] opens = {Activity_Devices.class, Activity_WifiTest.class, Activity_SignalBoost.class};
            int[] buttons = {R.id.tv_devicedetial, R.id.tv_renettest, R.id.tv_signalboost};
            for (int i = 0; i < buttons.length; i++) {
                click(a.findViewById(buttons[i]));
                // getNextStartedActivity() removes the intent it returns, so the later null checks
                // see only activities started after this point.
                Intent next = shadowOf(a).getNextStartedActivity();
                assertEquals(opens[i].getName(), next.getComponent().getClassName());
            }
            // A network type of -1 leaves the device without a network, so the same three buttons
            // now only show a toast.
            SpeedTestTest.network(-1, "127.0.0.5", "Home", -45);
            for (int i = 0; i < buttons.length; i++) {
                click(a.findViewById(buttons[i]));
                assertNull(shadowOf(a).getNextStartedActivity());
                // The count is i + 1, so no toast was shown earlier in this test.
                assertEquals(i + 1, ShadowToast.shownToastCount());
                assertEquals("无网络连接，建议开启WIFI", ShadowToast.getTextOfLatestToast());
            }
            c.destroy();
        } finally {
            SpeedTestTest.unserve();
        }
    }

    @Test
    public void signalBoostFillsRingAndPostsFigure() throws Exception {
        // -60 is the signal this screen starts from. After the boost, the posted figure lies
        // between 95 and 99.
        SpeedTestTest.network(ConnectivityManager.TYPE_WIFI, "127.0.0.1", "Home", -60);
        // Registered before the screen starts so that its signalboost post is caught. It is
        // unregistered in finally, so the default bus does not keep this instance after the test.
        EventBus.getDefault().register(this);
        try {
            ActivityController<Activity_SignalBoost> c = start(Activity_SignalBoost.class);
            Activity_SignalBoost a = c.get();
            assertEquals("Home", text(a.tvTitle));
            assertEquals(View.VISIBLE, a.llWifiOptimize.getVisibility());
            at(2100);

            // At 2.1 s the ring is partly filled, strictly between 40 and 60.
            assertTrue(a.mProgressView.progress > 40 && a.mProgressView.progress < 60);
            assertEquals(View.VISIBLE, a.llHardware.getVisibility());
            at(2700);
            assertEquals(ToastUtils.dp2px(348, a), a.rlWifioptimizeDetail.getLayoutParams().height);
            // Nothing is posted until the ring reaches 100.
            assertTrue(events.isEmpty());
            at(4100);
            assertEquals(100, a.mProgressView.progress);
            assertEquals(1, events.size());
            assertEquals("signalboost", events.get(0).type);
            int n = (Integer) events.get(0).value;
            assertTrue(n >= 95 && n <= 99);
            assertEquals("已将您的信号增强至" + n + "%", text(a.tvCurrenttask));
            at(5200);
            // The hardware detail panel has grown to 116 dp by 5.2 s, after the Wi-Fi detail panel
            // reached 348 dp at 2.7 s.
            assertEquals(ToastUtils.dp2px(116, a), a.rlHardwareDetail.getLayoutParams().height);
            assertEquals(View.GONE, a.flTesting.getVisibility());
            assertEquals(View.VISIBLE, a.flTestresult.getVisibility());
            // The ring stops at 100, and a screen left half-way stops filling it.
            int last = a.progress;
            at(6000);
            assertEquals(last, a.progress);
            c.destroy();
            // A second screen; start() resets t0, so at(1000) means one second after this screen
            // starts.
            ActivityController<Activity_SignalBoost> left = start(Activity_SignalBoost.class);
            at(1000);
            // Destroyed one second in, while the ring is still filling. Its counter is read
            // afterwards and checked again a second later.
            left.pause().stop().destroy();
            last = left.get().progress;
            at(2000);
            assertEquals(last, left.get().progress);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void wifiBoostShowsSignalAndResult() throws Exception {
        SpeedTestTest.network(ConnectivityManager.TYPE_WIFI, "127.0.0.1", "Home", -45);
        Activity_WifiQuicken a = start(Activity_WifiQuicken.class).get();
        assertEquals("Home", text(a.tvTestresult));
        // -45 reads as 55%, which counts as a good signal.
        assertEquals("网络信号值55%", text(a.tvIntensity));
        assertEquals("信号良好", text(a.tvIntensitystate));
        // Steps appear at about 2 s and 4 s; at 6 s the task text is hidden, and the result with
        // its detail appears by 6.7 s.
        at(2100);
        assertEquals(View.VISIBLE, a.lloperators.getVisibility());
        assertEquals("运行商稳定性检测...", text(a.mTvCurrenttask));
        at(4100);
        assertEquals(View.VISIBLE, a.llrouter.getVisibility());
        assertEquals("路由器连接检测...", text(a.mTvCurrenttask));
        at(6100);
        assertEquals(View.GONE, a.mTvCurrenttask.getVisibility());
        assertEquals(View.GONE, a.tvQuickenDetail.getVisibility());
        at(6700);
        assertEquals(View.VISIBLE, a.flTestresult.getVisibility());
        assertEquals(View.VISIBLE, a.tvQuickenDetail.getVisibility());
        String detail = text(a.tvQuickenDetail);
        // The boost figure is a whole percentage from 30 to 40.
        assertTrue(detail, detail.matches("已加速(3\\d|40)%，网络状态一般"));

        // 50 is not above 50.
        SpeedTestTest.network(ConnectivityManager.TYPE_WIFI, "127.0.0.1", "Home", -50);
        // Built without start(), so t0 is not reset; this part only checks the values shown at
        // setup.
        a = Robolectric.buildActivity(Activity_WifiQuicken.class).setup().get();
        assertEquals("网络信号值50%", text(a.tvIntensity));
        assertEquals("信号不佳", text(a.tvIntensitystate));
    }

    @Test
    public void quickCleanCountsDownToResultAndStopsOnBack() throws Exception {
        Activity_QuickClean a = start(Activity_QuickClean.class).get();
        // One second into the countdown the number shown lies between 1 and 499, and the arc is
        // only partly filled.
        at(1000);
        int first = Integer.parseInt(text(a.tvMemoryNum));
        assertTrue(first > 0 && first < 500);

        assertTrue(a.arcNum.progress > 0 && a.arcNum.progress < 100);
        at(2500);
        // At 2.5 s the cleaning burst is running and the number has dropped below the first
        // reading.
        assertTrue(a.cleanAnimatorSet.isRunning());
        int later = Integer.parseInt(text(a.tvMemoryNum));
        assertTrue(later > 0 && later < first);
        assertEquals(View.VISIBLE, a.llClearing.getVisibility());
        assertEquals(View.GONE, a.llClearesult.getVisibility());
        // By 5.2 s the count has reached 0, the arc is full and the result panel has replaced the
        // cleaning panel.
        at(5200);
        assertEquals("0", text(a.tvMemoryNum));
        assertEquals(100, a.arcNum.progress);
        assertEquals(View.GONE, a.llClearing.getVisibility());
        assertEquals(View.VISIBLE, a.llClearesult.getVisibility());
        String result = text(a.tvMemoryNumResult);
        assertTrue(result, result.matches("\\d+MB"));
        int cleaned = Integer.parseInt(result.replace("MB", ""));
        // The cleaned total is between 400 and 500 MB and larger than the first reading, so the
        // countdown starts from this total.
        assertTrue(cleaned >= 400 && cleaned <= 500 && cleaned > first);

        // Back while cleaning stops the countdown and the burst.
        a = start(Activity_QuickClean.class).get();
        at(1500);
        click(a.findViewById(R.id.ivCleanBack));
        assertTrue(a.isFinishing());
        assertFalse(a.countdownAnimator.isRunning());
        assertFalse(a.cleanAnimatorSet.isRunning());
        // Captured right after the back press. It is compared 1.5 s later to show that the
        // countdown has stopped.
        String stopped = text(a.tvMemoryNum);
        at(3000);
        assertEquals(stopped, text(a.tvMemoryNum));
        assertFalse(a.cleanAnimatorSet.isRunning());
    }
}
