package com.elsanix.partner;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsanix.partner.db.gen.DeviceBeanDao;
import com.elsanix.partner.dialog.Dialog_DeviceTag;
import com.elsanix.partner.entity.DeviceBean;
import com.elsanix.partner.network.Activity_Devices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import dao.DaoSessionHolder;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device scan pings 127.0.0.1..254 for real (this device is 127.0.0.9), notes are stored in
 * DEVICE_BEAN.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    /**
     * This is the resource the scan icon's background is loaded from once a scan has ended, and
     * isStatic compares against it.
     */
    static final int STATIC_ICON = R.mipmap.ic_scan_done;

    @Before
    public void reset() {
        // Nulling the shared static session field keeps a session from an earlier test from
        // carrying over.
        DaoSessionHolder.daoSession = null;
    }

    private static ActivityController<Activity_Devices> open() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // With this address the scanned subnet is 127.0.0.x, and .9 is marked as this device.
        info.setInetAddress(InetAddress.getByName("127.0.0.9"));
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setConnectionInfo(info);
        // setup drives the activity through create, start, resume and visible, so the scan has
        // begun when awaitScan starts.
        ActivityController<Activity_Devices> c = Robolectric.buildActivity(Activity_Devices.class).setup();
        awaitScan(c.get());
        return c;
    }

    /** Idles the main looper in step with real time until the icon is static and the list full. */
    private static void awaitScan(Activity_Devices a) throws InterruptedException {
        // This runs at most 600 rounds, each a 100 ms real sleep plus 100 ms of looper time, about
        // a minute. The real sleep gives the pings on other threads time to finish, while idleFor
        // runs the results they posted.
        for (int i = 0; i < 600 && !(isStatic(a) && a.deviceAdapter.getItemCount() == 254); i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Only the icon is asserted here, and the row count is checked by the tests themselves.
        assertTrue("scan icon static", isStatic(a));
    }

    private static boolean isStatic(Activity_Devices a) {
        // getCreatedFromResId gives the resource a drawable was loaded from. That tells the static
        // icon apart from the AnimationDrawable shown while scanning.
        return shadowOf(a.ivscan.getBackground()).getCreatedFromResId() == STATIC_ICON;
    }

    private static void click(View v) {
        assertTrue(v.performClick());
        // Idling runs whatever the click posted, such as a dialog or a list update.
        shadowOf(getMainLooper()).idle();
    }

    /** The row of the given position, scrolled into view. */
    private static View row(Activity_Devices a, int position) {
        a.mRecyclerView.scrollToPosition(position);
        // This lets the RecyclerView lay out after scrolling. Otherwise an offscreen row would
        // have no holder and the assert below would fail.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = a.mRecyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static String tag(View row) {
        return ((TextView) row.findViewById(R.id.tv_tagname)).getText().toString();
    }

    private static int indexOf(Activity_Devices a, String ip) {
        for (int i = 0; i < a.deviceAdapter.dataList.size(); i++) {
            if (ip.equals(a.deviceAdapter.dataList.get(i).getIp())) return i;
        }
        return -1;
    }

    private static DeviceBean stored(String ip) {
        // This gives null when no bean is stored for the IP.
        return DaoSessionHolder.getDaoSession().getDeviceBeanDao().queryBuilder()
                .where(DeviceBeanDao.Properties.Ip.eq(ip)).unique();
    }

    @Test
    public void scanListsRouterThisDeviceAndEveryAnsweringAddressAndRefreshScansAgain() throws Exception {
        ActivityController<Activity_Devices> c = open();
        Activity_Devices a = c.get();
        // Round 0 checks the first scan and then taps refresh. Round 1 checks that the second scan
        // rebuilt the same list.
        for (int round = 0; round < 2; round++) {
            // The router, .1, is row 0 and this device is row 1, each with its fixed note.
            assertEquals("127.0.0.1", a.deviceAdapter.dataList.get(0).getIp());
            assertEquals("我的路由", a.deviceAdapter.dataList.get(0).getNote());
            assertEquals("127.0.0.9", a.deviceAdapter.dataList.get(1).getIp());
            assertEquals("本机", a.deviceAdapter.dataList.get(1).getNote());
            // every address of 127.0.0.0/8 answers: each of .2 to .254 once, after the router and this device
            Set<String> ips = new HashSet<>();
            for (DeviceBean bean : a.deviceAdapter.dataList.subList(2, a.deviceAdapter.dataList.size())) ips.add(bean.getIp());
            Set<String> expected = new HashSet<>();
            // This yields .2 to .254 without .9: 252 addresses, which with the two fixed rows make
            // 254.
            for (int i = 2; i < 255; i++) if (i != 9) expected.add("127.0.0." + i);
            assertEquals(expected, ips);
            assertEquals(254, a.deviceAdapter.dataList.size());
            // The header shows 253, one less than the 254 rows.
            assertEquals("发现253台设备连接", a.tvdeviceNum.getText().toString());
            // the router and this device carry no edit icon, a pinged one does
            assertEquals(View.GONE, row(a, 0).findViewById(R.id.iv_edit).getVisibility());
            assertEquals(View.VISIBLE, row(a, 2).findViewById(R.id.iv_edit).getVisibility());
            if (round == 0) {
                a.tvdeviceNum.setText(""); // rewritten only by the new scan's results
                click(a.findViewById(R.id.tv_refresh));
                // While scanning, the icon's background is an animation, and awaitScan waits for
                // it to turn static again.
                assertTrue(a.ivscan.getBackground() instanceof AnimationDrawable);
                awaitScan(a);
            }
        }
        // Running pause, stop and destroy lets the activity's teardown happen before the next
        // test.
        c.pause().stop().destroy();
    }

    @Test
    public void noteIsSavedForTheDeviceIpAndShownAgainWhenTheScreenReopens() throws Exception {
        ActivityController<Activity_Devices> c = open();
        Activity_Devices a = c.get();
        // Row 2 is the first pinged device, and its IP is what the note is stored under.
        String ip = a.deviceAdapter.dataList.get(2).getIp();
        View row = row(a, 2);
        // With no stored note, the tag shows the placeholder 备注.
        assertEquals("备注", tag(row));
        click(row.findViewById(R.id.iv_edit));
        Dialog_DeviceTag dialog = (Dialog_DeviceTag) ShadowDialog.getLatestDialog();
        // The dialog opens empty because no bean is stored for this IP yet.
        assertEquals("", dialog.etDevicetag.getText().toString());
        dialog.etDevicetag.setText("   ");
        // A note of blanks only keeps confirm disabled.
        assertFalse(dialog.tvConfirm.isEnabled());
        dialog.etDevicetag.setText("客厅电视");
        assertTrue(dialog.tvConfirm.isEnabled());
        click(dialog.tvConfirm);
        assertFalse(dialog.isShowing());
        // This first save inserts a new bean, found here by the row's IP.
        assertEquals("客厅电视", stored(ip).getNote());
        // The row is rebound after the save, so a fresh lookup shows the note.
        assertEquals("客厅电视", tag(row(a, 2)));
        c.pause().stop().destroy();

        // opened again: the row of that IP shows the note; editing it updates the same row
        c = open();
        a = c.get();
        // Pinged devices are checked as a set, not in order, so the row is found again by its IP
        // rather than by reusing position 2.
        int position = indexOf(a, ip);
        row = row(a, position);
        assertEquals("客厅电视", tag(row));
        click(row.findViewById(R.id.iv_edit));
        dialog = (Dialog_DeviceTag) ShadowDialog.getLatestDialog();
        // A bean is stored now, so the dialog starts with its note and confirm updates that bean
        // instead of inserting.
        assertEquals("客厅电视", dialog.etDevicetag.getText().toString());
        dialog.etDevicetag.setText("书房");
        click(dialog.tvConfirm);
        assertEquals("书房", stored(ip).getNote());
        assertEquals("书房", tag(row(a, position)));
        c.pause().stop().destroy();
    }

    @Test
    public void daoInsertsQueriesAndUpdatesWithValuesAsParameters() {
        // This test works on the DAO directly, with no activity.
        DeviceBeanDao dao = DaoSessionHolder.getDaoSession().getDeviceBeanDao();
        assertNull(stored("127.0.0.3"));
        // The name mixes quotes with SQL text, so it is stored and read back unchanged only if
        // values are bound as parameters.
        String quoted = "Bob's \"TV\"'); DROP TABLE DEVICE_BEAN; --";
        long id = dao.insert(new DeviceBean(null, quoted, "n'1", "aa:bb", "127.0.0.3", true, false));
        // A second row has the flags reversed and a null MAC. The update below must leave it
        // untouched.
        dao.insert(new DeviceBean(null, "other", "keep", null, "127.0.0.4", false, true));
        DeviceBean got = stored("127.0.0.3");
        assertEquals(Long.valueOf(id), got.getId());
        assertEquals(quoted, got.getName());
        assertEquals("n'1", got.getNote());
        assertEquals("aa:bb", got.getMac());
        assertTrue(got.getIsEdit());
        assertFalse(got.getIsAd());
        // Looking up a quoted condition as an IP finds nothing instead of matching every row.
        assertNull("a quoted value is a value, not SQL", stored("x' OR '1'='1"));

        got.setNote("新'备注");
        // Setting the MAC to null checks that update writes nulls too.
        got.setMac(null);
        dao.update(got);
        DeviceBean updated = stored("127.0.0.3");
        // The id is unchanged, so update rewrote the same row rather than adding one.
        assertEquals(Long.valueOf(id), updated.getId());
        assertEquals("新'备注", updated.getNote());
        assertNull(updated.getMac());
        DeviceBean other = stored("127.0.0.4");
        assertEquals("keep", other.getNote());
        assertTrue(other.getIsAd());
        assertFalse(other.getIsEdit());
    }
}
