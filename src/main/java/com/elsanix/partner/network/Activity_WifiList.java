/*
 * Lists nearby Wi-Fi networks in a RecyclerView and lets the user join one. scanWifis rebuilds the
 * shared wifiList from scan results. WifiStateReceiver is live between onResume and onPause; it
 * marks every entry disconnected, or uses updateWifiState to move the network being joined or
 * connected to the top. Tapping an item opens an option dialog. Joining first asks for
 * permissions, then connects without a password, through a saved configuration, or after a
 * password dialog. The adapter receives wifiList when it is created, and the code calls
 * notifyDataSetChanged after it changes that list.
 */
package com.elsanix.partner.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wifi.util.WifiBeanComparator;
import app.wifi.util.WifiHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.elsanix.partner.R;
import com.elsanix.partner.base.BaseActivity;
import com.elsanix.partner.constants.AppConstants;
import com.elsanix.partner.dialog.Dialog_Connecting;
import com.elsanix.partner.dialog.Dialog_InputWifiPassword;
import com.elsanix.partner.dialog.Dialog_WifiOption;
import com.elsanix.partner.entity.WifiBean;
import com.elsanix.partner.main.WifiListAdapter;

import dialog.LoadingDialog;

import task.ScanTask;

import ui.ToastUtils;

import util.WifiUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Activity_WifiList extends BaseActivity implements LoadingDialog {

	@BindView(R.id.tv_title)
	public TextView tvTitle;

	@BindView(R.id.recycler_view)
	public RecyclerView mRecyclerView;

	/**
	 * A new receiver is made and registered on each onResume and unregistered in onPause, so
	 * broadcasts are handled only while the activity is in the foreground.
	 */
	public WifiStateReceiver stateReceiver;

	// wifi帮助类
	public WifiHelper wifiHelper;

	// wifi列表
	public List<WifiBean> wifiList = new ArrayList<>();

	// 作用线程
	public Handler handler = new Handler(Looper.getMainLooper());

	// 适配器
	public WifiListAdapter adapter;

	// 获取wifi列表切换的标识
	public int connectState;

	/**
	 * Holds the "channel" extra. openByHome sets it to "home"; when it is null or empty, initViews
	 * logs the not_wifilist event.
	 */
	public String channel;

	public static void openByHome(Context context){
		Intent intent = new Intent(context, Activity_WifiList.class);
		intent.putExtra("channel","home");
		context.startActivity(intent);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.activity_wifi_list;
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		tvTitle.setText("WiFi列表");

		channel = getIntent().getStringExtra("channel");
		if (TextUtils.isEmpty(channel)){
			MobclickAgent.onEvent(this, "not_wifilist");
		}

		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new WifiListAdapter(this, wifiList);
		mRecyclerView.setAdapter(adapter);
		// Item taps go to ItemOptionListener, which drives the option, permission and password
		// dialogs in turn.
		adapter.onWifiItemClickListener = new ItemOptionListener(this);

		// wifi帮助类
		wifiHelper = new WifiHelper(this, this);

		// 作用延时操作
		handler.postDelayed(new ScanTask(this), 10 * 1000);

		// 获取wifi所有列表信息
		scanWifis();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Dismisses the connecting and option dialogs when the activity leaves the screen.
		hide();
	}

	/**
	 * 更新wifi的状态和列表的排序
	 *
	 * @param ssidName
	 * @param state    连接的状态
	 */
	public final void updateWifiState(String ssidName, int state) {
		// bIndex stays -1 until the first matching entry is found; later matches are ignored, so
		// with duplicate names only the first one after sorting is moved.
		int bIndex = -1;
		// The replacement bean copies level, name, capabilities and the free, intensity and
		// saved-network values of the matched entry.
		WifiBean wifi = new WifiBean();
		if (WifiUtils.isEmpty(wifiList)) {
			return;
		}
		for (int i = 0; i < wifiList.size(); i++) {
			// Every entry is reset to state 3, the value the receiver uses on disconnect, so at
			// most one entry, the replacement bean, ends with state 1 or 2.
			wifiList.get(i).setState(3);
		}
		Collections.sort(wifiList, new WifiBeanComparator());
		for (int i = 0; i < wifiList.size(); i++) {
			WifiBean temp = wifiList.get(i);
			// WifiInfo.getSSID reports names wrapped in double quotes, so the list name is quoted
			// before comparing: an entry named Home matches "Home" including its quotes.
			if (bIndex == -1 && ("\"" + temp.getWifiName() + "\"").equals(ssidName)) {
				wifi.setLevel(temp.getLevel());
				wifi.setWifiName(temp.getWifiName());
				wifi.setCapabilities(temp.getCapabilities());
				wifi.setFree(temp.getFree());
				wifi.setIntensityNum(temp.getIntensityNum());
				wifi.setConneted(temp.getConneted());
				// Any state other than 1 becomes 2, so a call made with connectState still at its
				// default 0 (before any CONNECTED or CONNECTING broadcast) marks the match as 2.
				if (state == 1) {
					wifi.setState(1);
				} else {
					wifi.setState(2);
				}
				bIndex = i;
			}
		}
		if (bIndex != -1) {
			// Removing by index and then inserting at 0 moves the match to the top: a match at
			// index 3 ends at 0, and entries 0 to 2 shift down by one.
			wifiList.remove(bIndex);
			/*
			 * 如果wifi信息不为空就将连接的wifi排列在刚列表的第一个位置
			 */
			wifiList.add(0, wifi);
			//刷新适配器
			adapter.notifyDataSetChanged();
		}
	}

	// 获取wifi列表
	public void scanWifis() {
		// startScan only requests a scan. getScanResults returns the results the system already
		// holds; fresh ones are announced later by SCAN_RESULTS_AVAILABLE_ACTION.
		wifiHelper.wifiManager.startScan();
		List<ScanResult> scanResults = wifiHelper.wifiManager.getScanResults();
		//存放衰减和不同名称的wifi的scanResult列表
		List<ScanResult> temp = new ArrayList<>();
		for (ScanResult result : scanResults) {
			// Results with an empty SSID are dropped, and a result is skipped when containsSsid
			// finds its SSID already in temp, so each name is added once.
			if (!TextUtils.isEmpty(result.SSID) && !WifiHelper.containsSsid(temp, result.SSID)) {
				temp.add(result);
			}
		}
		int intensity = 0;
		wifiList.clear();
		if (!WifiUtils.isEmpty(temp)) {
			for (int i = 0; i < temp.size(); i++) {
				WifiBean wifibean = new WifiBean();
				wifibean.setWifiName(temp.get(i).SSID);
				wifibean.setCapabilities(temp.get(i).capabilities);
				int wifiLevel = WifiUtils.rssiToLevel(temp.get(i).level);
				wifibean.setLevel(wifiLevel);
				// free is 1 only when the capabilities parse to WIFICIPHER_NOPASS; onGranted uses
				// the same test to connect without a password.
				wifibean.setFree(WifiUtils.getCipherType(wifibean.getCapabilities()) == AppConstants.WifiCipherType.WIFICIPHER_NOPASS ? 1 : 0);

				// RSSI is a negative dBm value, so -67 is stored as 67, and a weaker signal gives
				// a larger number.
				intensity = Math.abs(temp.get(i).level);// 信号强度绝对值
				wifibean.setIntensityNum(intensity);

				// conneted is 1 when a saved configuration with this name exists, whether or not
				// the device is currently connected to it.
				wifibean.setConneted(wifiHelper.findConfiguredNetworkBlocking(wifibean.getWifiName()) != null ? 1 : 0);
				wifiList.add(wifibean);
				Collections.sort(wifiList, new WifiBeanComparator());
				//刷新适配器
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void show() {
		// Each call builds a new dialog and replaces the field; hide dismisses only the dialog
		// that the field holds at that moment.
		connectingDialog = new Dialog_Connecting(this);
		connectingDialog.show();
	}

	@Override
	public void hide() {
		if (connectingDialog != null && connectingDialog.isShowing()) {
			connectingDialog.dismiss();
		}
		if (optionDialog != null && optionDialog.isShowing()) {
			optionDialog.dismiss();
		}
	}

	// 返回栈
	@OnClick({R.id.titlebar_iv_back})
	public void onClick(View v){
		onBackPressed();
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		if (handler != null) {
			// Drops the pending ScanTask and anything else posted, so no callback runs after
			// destruction.
			handler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// onResume always assigns stateReceiver, so this unregisters the receiver that the
		// matching onResume registered.
		if (stateReceiver != null) {
			unregisterReceiver(stateReceiver);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// 重新注册Broadcast接收器
		stateReceiver = new WifiStateReceiver();
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
		mFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		mFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(stateReceiver, mFilter);
	}

	/**
	 * 广播接收器，用于接收wifi状态变化的广播
	 */
	public class WifiStateReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
				@SuppressWarnings("unused")
				int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
			} else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
				NetworkInfo netInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
				// DISCONNECTED resets every entry to state 3 and leaves the list order unchanged.
				if (NetworkInfo.State.DISCONNECTED == netInfo.getState()) {
					for (int i = 0; i < wifiList.size(); i++) {
						wifiList.get(i).setState(3);
					}
					adapter.notifyDataSetChanged();
					// 连接后返回列表刷新
				} else if (NetworkInfo.State.CONNECTED == netInfo.getState()) {
					WifiInfo w = WifiHelper.currentWifiInfo(getBaseContext());
					// connectState is kept so that later scan-result broadcasts reapply the same
					// state through wifiListChange.
					connectState = 1;
					updateWifiState(w.getSSID(), connectState);
					// 获取连接中的状态
				} else if (NetworkInfo.State.CONNECTING == netInfo.getState()) {
					WifiInfo w = WifiHelper.currentWifiInfo(getBaseContext());
					connectState = 2;
					updateWifiState(w.getSSID(), connectState);
				}
			} else if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
				// New scan results do not rebuild the list here; wifiListChange only marks the
				// current network again, using the last stored connectState.
				wifiListChange();
			}
		}
	}

	/**
	 * 当wifi的状态改变，即wifi的个数或者信号强度等改变时调用
	 */
	public void wifiListChange() {
		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		if (wifiInfo != null) {
			updateWifiState(wifiInfo.getSSID(), connectState);
		}
	}

	public Dialog_WifiOption optionDialog;
	public Dialog_Connecting connectingDialog;

	private class ItemOptionListener implements WifiListAdapter.OnWifiItemClickListener{

		private final Activity_WifiList activity;

		ItemOptionListener(Activity_WifiList activity) {
			this.activity = activity;
		}

		@Override
		public void onItemClick(final WifiBean bean) {
			// Each tap replaces optionDialog, so hide and onTipOffConfirmed act on the dialog from
			// the latest tap.
			optionDialog = new Dialog_WifiOption(activity, bean, new OptionDialogListener(bean));
			optionDialog.show();
		}

		private class OptionDialogListener implements Dialog_WifiOption.WifiOptionListener{

			private final WifiBean bean;

			OptionDialogListener(WifiBean bean) {
				this.bean = bean;
			}

			@Override
			public void onJoinRequested() {
				// Connecting waits for these permissions. onGranted continues the flow, and
				// onDenied ends it without any action.
				ItemOptionListener.this.activity.requestRunPermisssion(new String[]{"android.permission.CHANGE_NETWORK_STATE",
						"android.permission.CHANGE_WIFI_STATE", "android.permission.ACCESS_NETWORK_STATE",
						"android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_FINE_LOCATION"},
						new ConnectPermissionCallback(this));
			}

			@Override
			public void onInfoOpened() {

			}

			@Override
			public void onTipOffConfirmed() {
				optionDialog.dismiss();
				ToastUtils.show(ItemOptionListener.this.activity, "举报成功，我们将尽快处理", -1);
			}

			private class ConnectPermissionCallback implements BaseActivity.PermissionCallback {
				private final OptionDialogListener optionListener;

				ConnectPermissionCallback(OptionDialogListener optionListener) {
					this.optionListener = optionListener;
				}

				@Override
				public void onGranted() {
					WifiConfiguration configuration = ItemOptionListener.this.activity.wifiHelper.findConfiguredNetwork(optionListener.bean.getWifiName());
					// The open-network test comes first, so an open network connects without a
					// password even if a saved configuration exists. A secured network with a
					// saved configuration connects with a null password; any other secured network
					// asks for a password.
					if (WifiUtils.getCipherType(optionListener.bean.getCapabilities()) == AppConstants.WifiCipherType.WIFICIPHER_NOPASS) {
						//可以免密码连接
						MobclickAgent.onEvent(ItemOptionListener.this.activity.getApplicationContext(), "freelink");
						ItemOptionListener.this.activity.wifiHelper.connectWifi(optionListener.bean.getWifiName(), null,
								AppConstants.WifiCipherType.WIFICIPHER_NOPASS);
					}else if (configuration != null) {
							//存在需要密码连接
						MobclickAgent.onEvent(ItemOptionListener.this.activity.getApplicationContext(), "blockwifi.link");
						ItemOptionListener.this.activity.wifiHelper.connectWifi(optionListener.bean.getWifiName(), null,
								WifiUtils.getCipherType(optionListener.bean.getCapabilities()));
					} else {
							//密码连接WiFi,需要密码
						Dialog_InputWifiPassword passwordDialog = new Dialog_InputWifiPassword(ItemOptionListener.this.activity, optionListener.bean, new PasswordInputCallback(this));
						passwordDialog.show();
					}
				}

				private class PasswordInputCallback implements Dialog_InputWifiPassword.PasswordListener {
					private final ConnectPermissionCallback permissionCallback;

					PasswordInputCallback(ConnectPermissionCallback permissionCallback) {
						this.permissionCallback = permissionCallback;
					}

					@Override
					public void onPasswordEntered(String password) {
						MobclickAgent.onEvent(ItemOptionListener.this.activity.getApplicationContext(), "blockwifi.link");
						// Reads the bean held by the enclosing callbacks, so the typed password is
						// used for the network that was tapped.
						ItemOptionListener.this.activity.wifiHelper.connectWifi(permissionCallback.optionListener.bean.getWifiName(), password,
								WifiUtils.getCipherType(permissionCallback.optionListener.bean.getCapabilities()));
					}
				}

				@Override
				public void onDenied(List<String> deniedPermissions) {

				}
			}
		}

	}

}
