/*
 * Adapts BaseActivity's permission result to the traffic screen's callback. A grant calls
 * requestAuth and then refresh. A denial calls cancel and ignores which permissions were denied.
 */
package permission;

import com.elsanix.partner.base.BaseActivity;
import com.elsanix.partner.traffic.Activity_Traffic;

import java.util.List;

/**
 * Tells the traffic screen how its permission request ended.
 */
public class PermissionResultCallback implements BaseActivity.PermissionCallback {
    public final Activity_Traffic.TrafficPermissionCallback callback;

    public PermissionResultCallback(Activity_Traffic.TrafficPermissionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onGranted() {
        callback.requestAuth();
        callback.refresh();
    }

    @Override
    public void onDenied(List<String> deniedPermissions) {
        callback.cancel();
    }
}
