/*
 * Wraps the system WifiManager to join a network by SSID, and offers static checks of connectivity
 * and location providers plus IP formatting. connectWifi requires the SSID in the latest scan
 * results, then reuses a saved configuration or builds one for the given cipher type and enables
 * it. After 3 seconds on the main thread it checks the live connection, hides the dialog and shows
 * a success or failure toast, and removes a network it added if the check failed.
 */
package app.wifi.util;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elsanix.partner.R;
import com.elsanix.partner.WishApplication;
import com.elsanix.partner.constants.AppConstants.WifiCipherType;

import java.util.List;
import java.util.Objects;

import ui.ToastUtils;
import dialog.LoadingDialog;
import util.WifiUtils;

public class WifiHelper {
	public LoadingDialog progressDialog;

	public WifiManager wifiManager;

	/**
	 * Snapshot taken at construction; getCurrentSsid reads it, so later connection changes are not
	 * reflected.
	 */
	public WifiInfo connectionInfo;

	public Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Id of the network connectWifi last enabled, taken from the saved configuration or from
	 * addNetwork; -1 before that.
	 */
	public int pendingNetworkId = -1;

	public WifiHelper(Context context) {
		wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		connectionInfo = wifiManager.getConnectionInfo();
	}

	public WifiHelper(Context context, LoadingDialog progressDialog){
		wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		connectionInfo=wifiManager.getConnectionInfo();

		this.progressDialog = progressDialog;
	}
	
	public static WifiInfo currentWifiInfo(Context context) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		return wifiManager.getConnectionInfo();
	}
	
	/**
	 * Exact, case-sensitive match; results with empty SSIDs are skipped, and an empty list gives
	 * false.
	 */
	public static boolean containsSsid(List<ScanResult> scanResults, String ssid) {
		for (ScanResult scan : scanResults) {
			if (!TextUtils.isEmpty(scan.SSID)) {
				if (scan.SSID.equals(ssid)) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * 连接无线网络
	 */
	public void connectWifi(String Name,String Password,WifiCipherType Type) {
		if (progressDialog != null) {
			progressDialog.show();
		}

		// Only networks in the current scan results can be joined; a name seen only among saved
		// configurations is refused with a toast.
		ScanResult foundResult = null;
		for (ScanResult scanResult : wifiManager.getScanResults()) {
			if (scanResult.SSID.equals(Name)) {
				foundResult = scanResult;
				break;
			}
		}
		
		if (foundResult == null) {
			if (progressDialog != null) {
				progressDialog.hide();
			}
			ToastUtils.show(
					WishApplication.getInstance(),
					WishApplication.getInstance().getResources().getString(R.string.wifi_not_in_scan),
					R.mipmap.ic_toast_fail);
			return;
		}

		// A saved configuration is enabled as it is, so Password and Type are ignored for it;
		// saved also decides later whether a failed network is removed.
		WifiConfiguration tempConfig = findConfiguredNetwork(Name);
		final boolean saved = tempConfig != null;

		pendingNetworkId = -1;		

		if (tempConfig != null) {
			pendingNetworkId = tempConfig.networkId;
			// Passing true asks the framework to connect to this network now.
			wifiManager.enableNetwork(tempConfig.networkId, true);
		}else {
			tempConfig = new WifiConfiguration();
			tempConfig.allowedAuthAlgorithms.clear();
	        tempConfig.allowedGroupCiphers.clear();
	        tempConfig.allowedKeyManagement.clear();
	        tempConfig.allowedPairwiseCiphers.clear();
	        tempConfig.allowedProtocols.clear();
	        // Configured SSIDs are stored in double quotes, so MyNet becomes "MyNet", the same
	        // form findConfiguredNetwork compares against.
	        tempConfig.SSID = "\"" + Name + "\"";
	        //连接之前判断 之前有没有连接过，有的话,先移除
	        if (findConfiguredNetwork(Name) != null) {
		    	wifiManager.removeNetwork(1);
		    	wifiManager.saveConfiguration();
			}
	        //设置密码类型，对于无密码，开放类型
	        if (Type == WifiCipherType.WIFICIPHER_NOPASS)
	        {
	        	 tempConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
	        }
	        //对于WEP连接方式
	        if (Type == WifiCipherType.WIFICIPHER_WEP) {
	            tempConfig.hiddenSSID = true;
	            // The key is quoted so it is read as ASCII text.
	            tempConfig.wepKeys[0] = "\"" + Password + "\"";
	            tempConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
	            tempConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
	            tempConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
	            tempConfig.wepTxKeyIndex = 0;
	        }
	        //如果WPA加密连接
	        if (Type == WifiCipherType.WIFICIPHER_WPA) {
	            // Quoted, so the framework takes it as a passphrase rather than a hex key.
	            tempConfig.preSharedKey = "\"" + Password + "\"";
	            tempConfig.hiddenSSID = true;
	            tempConfig.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
	            tempConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
	            tempConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
	            tempConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
	            tempConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
	            tempConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
	            tempConfig.status = WifiConfiguration.Status.ENABLED;
	        }
	        
	        // addNetwork returns the new id, or -1 if the framework refuses the configuration;
	        // enabling follows at once.
	        pendingNetworkId = wifiManager.addNetwork(tempConfig);
			wifiManager.enableNetwork(pendingNetworkId, true);
		}

		// The result is judged once, 3000 ms later on the main looper, so a slower association
		// counts as a failure.
		mainHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				String ssid = wifiManager.getConnectionInfo().getSSID();
				// Connected only when the current SSID, after WifiUtils.normalizeSsid, equals Name
				// and a non-zero IP address is assigned.
				boolean isConnect = Name != null && wifiManager.getConnectionInfo() != null
						&& wifiManager.getConnectionInfo().getSSID() != null
						&& wifiManager.getConnectionInfo().getIpAddress() != 0
						&& Objects.equals(Name, WifiUtils.normalizeSsid(ssid));
				if (progressDialog != null) {
					progressDialog.hide();
				}

				if (!isConnect) {
					Context context = WishApplication.getInstance();
					ToastUtils.show(
							context,
							context.getResources().getString(R.string.wifi_connect_failed),
							R.mipmap.ic_toast_fail);

					// On failure the network added above is removed; a saved one is kept.
					if (!saved) {
						wifiManager.removeNetwork(pendingNetworkId);
					}
				} else {
					Context context = WishApplication.getInstance();
					ToastUtils.show(
							context,
							context.getResources().getString(R.string.wifi_connected),
							R.mipmap.ic_toast_success);
				}
			}
		}, 3000);	
	}
	
	/**
	 * Returns the first configured network whose stored SSID equals the quoted name, or null when
	 * none matches or the framework returns no list.
	 */
	public WifiConfiguration findConfiguredNetwork(String SSID) {
		List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
		if (configuredNetworks == null) {
			return null;
		}

		for (WifiConfiguration wifi: configuredNetworks) {
			if (wifi.SSID.equals("\"" + SSID + "\"")) {
				return wifi;
			}
		}

		return null;
	}

	/**
	 * Polls every 200 ms until the configured list is available, so it blocks the calling thread;
	 * an interrupt is only logged and polling goes on.
	 */
	public WifiConfiguration findConfiguredNetworkBlocking(String SSID) {
		while (wifiManager.getConfiguredNetworks() == null) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		for (WifiConfiguration wifi: wifiManager.getConfiguredNetworks()) {
			if (wifi.SSID.equals("\"" + SSID + "\"")) {
				return wifi;
			}
		}
		return null;
	}

	/**
	 * Returns "" without connection info, otherwise the SSID as the framework reports it.
	 */
	public String getCurrentSsid() {
		if (connectionInfo == null) {
			return "";
		}

		return connectionInfo.getSSID();
	}

	public static String intToIp(int i) {
		return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF)
				+ "." + (i >> 24 & 0xFF);
	}

	/**
	 * 判断WiFi网络是否可用
	 */
	public static boolean isWifiNetworkConnected(Context context) {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWiFiNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return mWiFiNetworkInfo.isConnected();
	}

	/**
	 * 判断移动网络是否可用
	 */
	public static boolean isMobileConnected(Context context) {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mMobileNetworkInfo = mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// Null on a device without a mobile radio.
		return mMobileNetworkInfo != null && mMobileNetworkInfo.isConnected();
	}

	/**
	 * 判断网络是否可用
	 */
	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Considers any active network type; false when there is none.
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo != null) {
			return mNetworkInfo.isConnected();
		}
		return false;
	}

	/*
		判断定位服务是否打开
	 */
	public static boolean isLocationEnabled() {
		LocationManager lm = (LocationManager) WishApplication.getInstance().getSystemService(Context.LOCATION_SERVICE);
		// True when either the GPS or the network provider is on.
		boolean isGPS = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		boolean isNetwork = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

		if(isGPS || isNetwork) {
			return true;
		}

		return false;
	}
}
