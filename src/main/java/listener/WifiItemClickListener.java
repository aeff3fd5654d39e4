/*
 * Forwards a row click to WifiListAdapter's onWifiItemClickListener, passing the WifiBean the row
 * was bound with.
 */
package listener;

import android.view.View;

import com.elsanix.partner.entity.WifiBean;
import com.elsanix.partner.main.WifiListAdapter;

/**
 * A row's click: tells the adapter's listener which network the row shows.
 */
public class WifiItemClickListener implements View.OnClickListener {
    public final WifiListAdapter.WifiViewHolder holder;
    public final WifiBean wifiBean;

    public WifiItemClickListener(WifiListAdapter.WifiViewHolder holder, WifiBean wifiBean) {
        this.holder = holder;
        this.wifiBean = wifiBean;
    }

    @Override
    public void onClick(View v) {
        // The adapter is looked up at click time. A click on a row with no binding adapter, or
        // while no listener is set, does nothing.
        WifiListAdapter adapter = (WifiListAdapter) holder.getBindingAdapter();
        if (adapter != null && adapter.onWifiItemClickListener != null) {
            adapter.onWifiItemClickListener.onItemClick(wifiBean);
        }
    }
}
