/*
 * Rebuilds the home's Wi-Fi display from scratch on each refresh. refresh reads the connection and
 * the last scan results from WifiManager, skips empty and repeated SSIDs, turns each remaining
 * result into a WifiBean, sorts them, and notifies the adapter, which shares the wifiList
 * instance. refresh runs on resume, on each registered Wi-Fi broadcast while resumed, after a
 * manual rescan and after the open-Wi-Fi dialog closes. The click handler routes each tool tile to
 * its screen.
 */
package com.elsanix.partner.main.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wifi.util.WifiBeanComparator;
import app.wifi.util.WifiHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.elsanix.partner.R;
import com.elsanix.partner.base.BaseFragment;
import com.elsanix.partner.constants.AppConstants;
import com.elsanix.partner.dialog.Dialog_OpenWifi;
import com.elsanix.partner.entity.WifiBean;
import com.elsanix.partner.main.Activity_Mine;
import com.elsanix.partner.main.WifiListAdapter;
import com.elsanix.partner.memory.Activity_QuickClean;
import com.elsanix.partner.network.Activity_WifiList;
import com.elsanix.partner.network.Activity_WifiQuicken;
import com.elsanix.partner.network.Activity_WifiTest;
import com.elsanix.partner.safetest.Activity_SafeTest;
import com.elsanix.partner.traffic.Activity_Traffic;

import util.WifiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Home: the current Wi-Fi, the nearby networks of the last scan and the tool entries.
 */
public class Fragment_Home extends BaseFragment {

    @BindView(R.id.tvHomeName)
    public TextView tvHomeName;
    @BindView(R.id.ivWifiState)
    public ImageView ivWifiState;
    @BindView(R.id.llHomeQuicken)
    public ViewGroup llHomeQuicken;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.llShowlist)
    public LinearLayout llShowlist;
    @BindView(R.id.tvOpenwifi)
    public TextView tvOpenwifi;
    @BindView(R.id.llEmpty)
    public ViewGroup llEmpty;
    @BindView(R.id.ivHomeRefresh)
    public ImageView ivHomeRefresh;
    @BindView(R.id.rlRefresh)
    public ViewGroup rlRefresh;
    @BindView(R.id.tvHomeRefresh)
    public TextView tvHomeRefresh;
    @BindView(R.id.rlContainer)
    public View rlContainer;
    @BindView(R.id.flContent)
    public ViewGroup flContent;

    /**
     * Built in initViews. refresh reads its wifiManager, so refresh must not run before initViews.
     */
    public WifiHelper wifiHelper;
    /**
     * The adapter holds this same list, so refresh clears and refills it in place rather than
     * replacing it.
     */
    public List<WifiBean> wifiList = new ArrayList<>();
    public WifiListAdapter adapter;

    /** Scans, Wi-Fi on/off and connections answer by broadcast: home follows them while shown. */
    public BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refresh();
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initViews(View view) {
        wifiHelper = new WifiHelper(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is given the live list, and notifyDataSetChanged in refresh is what makes
        // changes visible.
        adapter = new WifiListAdapter(getActivity(), wifiList);
        mRecyclerView.setAdapter(adapter);
        adapter.onWifiItemClickListener = new WifiListAdapter.OnWifiItemClickListener() {
            @Override
            public void onItemClick(WifiBean wifiBean) {
                // Every row opens the full list screen; the clicked bean is not used.
                Activity_WifiList.openByHome(getActivity());
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // Registered in onResume and unregistered in onPause, so each register is paired with an
        // unregister.
        getActivity().registerReceiver(wifiReceiver, filter);
        // An explicit refresh covers changes made while the receiver was off.
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(wifiReceiver);
    }

    /**
     * Shows the current Wi-Fi and the networks of the last scan, or the empty state when Wi-Fi is
     * off.
     */
    public void refresh() {
        WifiManager wifiManager = wifiHelper.wifiManager;
        boolean connected = WifiHelper.isWifiNetworkConnected(getActivity());
        // When not connected, ssid is empty, and since empty SSIDs are skipped below, no row then
        // gets state 1.
        String ssid = connected ? WifiUtils.normalizeSsid(wifiManager.getConnectionInfo().getSSID()) : "";
        tvHomeName.setText(connected ? ssid : "未连接WiFi");
        ivWifiState.setImageResource(connected ? R.drawable.elsanix_single_5x : R.drawable.elsanix_low);
        // The list is cleared even with Wi-Fi off, so it empties when Wi-Fi is turned off.
        wifiList.clear();
        if (wifiManager.isWifiEnabled()) {
            List<ScanResult> shown = new ArrayList<>();
            for (ScanResult result : wifiManager.getScanResults()) {
                // A result is skipped when its SSID is empty or when containsSsid reports it among
                // the results already kept. Each kept result is added to shown for that check.
                if (TextUtils.isEmpty(result.SSID) || WifiHelper.containsSsid(shown, result.SSID)) {
                    continue;
                }
                shown.add(result);
                WifiBean bean = new WifiBean();
                bean.setWifiName(result.SSID);
                bean.setCapabilities(result.capabilities);
                bean.setLevel(WifiUtils.rssiToLevel(result.level));
                // intensityNum is the RSSI without its sign; for example, level -67 dBm gives 67.
                bean.setIntensityNum(Math.abs(result.level));
                // Free is 1 only when the cipher type derived from capabilities is
                // WIFICIPHER_NOPASS, otherwise 0.
                bean.setFree(WifiUtils.getCipherType(result.capabilities) == AppConstants.WifiCipherType.WIFICIPHER_NOPASS ? 1 : 0);
                // State 1 marks the connected network and 3 marks every other network.
                bean.setState(result.SSID.equals(ssid) ? 1 : 3);
                // The connected flag is 1 when findConfiguredNetwork returns a configuration for
                // this SSID.
                bean.setConneted(wifiHelper.findConfiguredNetwork(result.SSID) != null ? 1 : 0);
                wifiList.add(bean);
            }
            // Sorting happens only when Wi-Fi is on, in whatever order WifiBeanComparator defines.
            Collections.sort(wifiList, new WifiBeanComparator());
        }
        adapter.notifyDataSetChanged();
        // The empty state and the list are decided separately, so with Wi-Fi on but no scan
        // results, both are hidden.
        llEmpty.setVisibility(wifiManager.isWifiEnabled() ? View.GONE : View.VISIBLE);
        llShowlist.setVisibility(wifiList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @OnClick({R.id.llHomeQuicken, R.id.tvOpenwifi, R.id.ivHomeIcon, R.id.rlRefresh, R.id.tvMore,
            R.id.rlFreeTask, R.id.rlGetWifi, R.id.rlFixWifi, R.id.rlQuickClean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llHomeQuicken:
                Activity_WifiQuicken.openByHome(getActivity());
                break;
            case R.id.rlFixWifi:
                Activity_SafeTest.openByHome(getActivity());
                break;
            case R.id.rlGetWifi:
                Activity_WifiTest.openByHome(getActivity());
                break;
            case R.id.rlFreeTask:
                Activity_Traffic.openByHome(getActivity());
                break;
            case R.id.rlQuickClean:
                Activity_QuickClean.openByHome(getActivity());
                break;
            case R.id.ivHomeIcon:
                Activity_Mine.openByHome(getActivity());
                break;
            case R.id.tvMore:
                Activity_WifiList.openByHome(getActivity());
                break;
            case R.id.rlRefresh:
                // The spin is only visual. startScan's results arrive later through
                // SCAN_RESULTS_AVAILABLE_ACTION, which the receiver turns into another refresh.
                ivHomeRefresh.animate().rotationBy(360f).setDuration(500);
                wifiHelper.wifiManager.startScan();
                // This immediate refresh still shows the previous scan's results.
                refresh();
                break;
            case R.id.tvOpenwifi:
                Dialog_OpenWifi dialog = new Dialog_OpenWifi(getActivity());
                // Refreshing on dismiss shows any change made through the dialog, however it
                // closes.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface d) {
                        refresh();
                    }
                });
                dialog.show();
                break;
            default:
                break;
        }
    }
}
