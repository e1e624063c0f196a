/*
 * Takes the permission results the host activity receives and keeps the last one split into the
 * permissions granted and those denied.
 */
package permission;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

public final class PermissionsUtils {
    public final List<String> grantedPermissions = new ArrayList<>();
    public final List<String> deniedPermissions = new ArrayList<>();

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        grantedPermissions.clear();
        deniedPermissions.clear();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedPermissions.add(permissions[i]);
            } else {
                deniedPermissions.add(permissions[i]);
            }
        }
    }
}
