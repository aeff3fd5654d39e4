package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Checks and reports runtime permissions. hasPermission is true only when every given permission
 * is granted, so it is also true when none are given. onRequestPermissionsResult splits a result
 * into granted and denied lists, then uses reflection to call the target's annotated methods for
 * that request code.
 */
public class PermissionUtils {

    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Calls the target's @PermissionYes(requestCode) method with the granted permissions when all
     * were granted, else its @PermissionNo(requestCode) method with the denied ones.
     */
    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        // Index i pairs a permission with its result, so grantResults must be at least as long as
        // permissions. For example, {CAMERA, LOCATION} with {GRANTED, DENIED} gives granted
        // [CAMERA] and denied [LOCATION].
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        // Only methods declared on the target's own class are scanned, not inherited ones. Every
        // matching method is invoked, so two methods with the same code both run.
        for (Method method : target.getClass().getDeclaredMethods()) {
            PermissionYes yes = method.getAnnotation(PermissionYes.class);
            PermissionNo no = method.getAnnotation(PermissionNo.class);
            List<String> argument = null;
            // A yes method runs only when nothing was denied. An empty permissions array leaves
            // both lists empty, so the yes method then gets an empty list.
            if (denied.isEmpty() && yes != null && yes.value() == requestCode) {
                argument = granted;
            } else if (!denied.isEmpty() && no != null && no.value() == requestCode) {
                argument = denied;
            }
            if (argument != null) {
                try {
                    // This lets private annotated methods be called.
                    method.setAccessible(true);
                    method.invoke(target, argument);
                } catch (ReflectiveOperationException e) {
                    // Reflection failures are rethrown unchecked, including an exception thrown by
                    // the method itself, which arrives wrapped as InvocationTargetException.
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
