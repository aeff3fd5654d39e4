package app.wifi.util;

import com.elsanix.partner.entity.WifiBean;

import java.util.Comparator;

/**
 * Higher free value first; then higher connected value first; otherwise 0.
 */
public class WifiBeanComparator implements Comparator<WifiBean> {
    @Override
    public int compare(WifiBean left, WifiBean right) {
        //先比较免费状态，再比较已连接状态
        return  right.getFree() != left.getFree() ? Integer.compare(right.getFree(), left.getFree()) :
                Integer.compare(right.getConneted(), left.getConneted());
    }
}
