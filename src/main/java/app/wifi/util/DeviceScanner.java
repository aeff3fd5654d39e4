/*
 * Finds hosts on the local subnet by pinging every address from the shared thread pool and
 * recording those that answer. scanDevices first resets the shared list to the router and this
 * device, then each ping task appends any host that replies, looks up its MAC through getMacByIp,
 * and signals the handler.
 */
package app.wifi.util;

import android.os.Handler;
import android.text.TextUtils;

import com.elsanix.partner.entity.DeviceBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceScanner {

	public Runtime runtime = Runtime.getRuntime();

	public String pingCommand = "ping -c 1 -w 3 "; // 1 packet, 3 second timeout

	//扫描得到的ip地址前缀
	public String subnetPrefix;
	//本机ip地址
	public String localIp;

	/**
	 * Static, so all instances share it; each constructor call swaps in the caller's list, which
	 * the scan then fills from pool threads.
	 */
	public static List<DeviceBean> deviceList = new ArrayList<>();
	
	public static String logTag = "DevicesHelper";

	public Handler handler;
	
	public DeviceScanner(List<DeviceBean> deviceList, Handler handler, String localIp){
		DeviceScanner.deviceList = deviceList;
		this.handler = handler;
		this.localIp = localIp;
	}
	
	/**
	 * 根据ip地址获取对应设备的mac地址
	 * @param ip ip地址
	 * @return mac地址
	 */
	public static String getMacByIp(String ip){
		String str = "";
		String macAddressRegex = "0x1\\s+0x2\\s+([:0-9a-fA-F]+)\\s+\\*\\s+\\w+";
		if (ip != null){
			// The ARP cache holds a list of MAC and IP addresses.
			String escapedIp = ip.replace(".", "\\.");
			Pattern macPattern = Pattern.compile(String.format("^%s\\s+%s$", escapedIp, macAddressRegex));
			BufferedReader br = null;
			Process arpProcess = null;
			try {
				arpProcess = Runtime.getRuntime().exec("cat /proc/net/arp");
				br = new BufferedReader(new InputStreamReader(arpProcess.getInputStream()));
				String line;
				while ((line = br.readLine()) != null) {
					Matcher matcher = macPattern.matcher(line);
					if (matcher.matches()) {
						str = matcher.group(1);
						break;
					}
				}
				br.close();
			} catch (IOException e) {
				e.getMessage();
			} finally {
				// Ends the process and closes its streams, the reader's too, on error as well.
				if (arpProcess != null) {
					arpProcess.destroy();
				}
			}
		}
		return str;

	}

	/**
	 * 扫描设备
	 */
	public void scanDevices() {
		deviceList.clear();
		if (localIp.equals("")){
			subnetPrefix = null;
		}else{
			subnetPrefix = localIp.substring(0, localIp.lastIndexOf(".") + 1);
		}

		/**
		 * 添加两个设备，一个是路由器，另一个是本机
		 */
		deviceList.add(new DeviceBean("未知设备", "我的路由", "", subnetPrefix + "1", false));
		deviceList.add(new DeviceBean(android.os.Build.MODEL, "本机", "", localIp, false));

		int i;
		// Submits one task per suffix from 1 to 254; the method returns at once and hosts are
		// added asynchronously.
		for (i = 1; i < 255; i++) {
			final int ipSuffix = i;
			Runnable runnable = new Runnable() {

				@Override
				public void run() {
					String pingCommandFinal = pingCommand + subnetPrefix + ipSuffix;
					String pingIp = subnetPrefix + ipSuffix;

					//跳过本机ip(因为上面已经添加了，所以这里需要排除，不要让它再查到自己了)
					if (localIp.equals(pingIp)) {
						return;
					}

					//跳过默认路由ip(因为上面已经添加了，所以这里需要排除)
					if ((subnetPrefix + "1").equals(pingIp)) {
						return;
					}

					// Each task waits for and ends its own process.
					Process pingProcess = null;
					try {
						pingProcess = runtime.exec(pingCommandFinal);
						// Blocks this pool thread until ping ends; exit code 0 means a reply came
						// back.
						int exitValue = pingProcess.waitFor();
						if (exitValue == 0) {
							DeviceBean deviceBean = new DeviceBean();

							/**
							 * 得到有效的IP地址
							 */
							deviceBean.setIp(pingIp);

							/**
							 * 得到有效IP地址对应的MAC地址
							 * 注意：有些MAC地址获取不到的情况
							 */
							String realMac = getMacByIp(pingIp);
							if (!TextUtils.isEmpty(realMac)) {
								deviceBean.setMac(realMac);
							}

							deviceBean.setName("未知设备");
							deviceList.add(deviceBean);

							// Message 1 is sent after each added host, so the receiver can refresh
							// from the list.
							handler.sendEmptyMessage(1);

						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						if (pingProcess != null) {
							pingProcess.destroy();
						}
					}
				}
			};
			ThreadPoolManager.InstanceHolder.instance.execute(runnable);
		}

	}
}
