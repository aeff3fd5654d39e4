package app.wifi.util;

import com.elsanix.partner.entity.AppBean;

import java.util.Comparator;

/**
 * Orders AppBean items by flow, highest first; equal flows return 0.
 */
public class AppFlowComparator implements Comparator<AppBean> {

	@Override
	public int compare(AppBean left, AppBean right) {
		//按照总流量大小倒序排列
		return Long.compare(right.getFlow(), left.getFlow());
	}
}
