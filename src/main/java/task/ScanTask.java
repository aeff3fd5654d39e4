package task;

import com.elsanix.partner.network.Activity_WifiList;

/**
 * Rescans every 10 s on the list's handler; the list's onDestroy clears it.
 */
public class ScanTask implements Runnable {
    public static final long INTERVAL_MILLIS = 10 * 1000;

    public final Activity_WifiList activity;

    public ScanTask(Activity_WifiList activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scanWifis();
        activity.handler.postDelayed(this, INTERVAL_MILLIS);
    }
}
