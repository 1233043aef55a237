/*
 * Callbacks for a permission request's granted and denied outcomes.
 */
package app.permission.dialog;

import java.util.List;

public interface PermissionListener {

    void onGranted();

    void onDenied(List<String> deniedPermitted);

}
