/*
 * Hands permission checks and requests to the AndroidX compat helpers; each check returns
 * PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED as an int.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Runtime permission check and request; the three check names are one check. */
public final class PermissionUtils {
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkPermission(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    public static int hasPermission(Context context, String permission) {
        return checkSelfPermission(context, permission);
    }

    /**
     * Returns at once; the user's answers arrive later in the activity's
     * onRequestPermissionsResult under the same requestCode.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
