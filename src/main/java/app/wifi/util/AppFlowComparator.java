package app.wifi.util;

import com.elsanix.partner.entity.AppBean;

import java.util.Comparator;

/**
 * Orders AppBean items by flow, highest first; equal flows return 0.
 */
public class AppFlowComparator implements Comparator {

	@Override
	public int compare(Object lhs, Object rhs) {
		AppBean left = (AppBean) lhs;
		AppBean right = (AppBean) rhs;
		//按照总流量大小倒序排列
		return Long.compare(right.getFlow(), left.getFlow());
	}
}
