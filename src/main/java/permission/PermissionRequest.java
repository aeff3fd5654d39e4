package permission;

import android.app.Activity;

/**
 * Asks for the permissions; the answer comes to the activity's onRequestPermissionsResult.
 */
public class PermissionRequest {
    public final Activity activity;
    public int requestCode;
    public String[] permissions;

    public PermissionRequest(Activity activity) {
        this.activity = activity;
    }

    public void request() {
        activity.requestPermissions(permissions, requestCode);
    }
}
