/*
 * Receives a Boolean activity result. When it is true, it requests the camera permission through
 * the permission launcher if one was given, and otherwise launches the fallback launcher with no
 * input; false does nothing.
 */
package app.view.bridge;

import com.jalletia.one.viewxt.ResultLaunchersKt;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final ActivityResultLauncher permissionLauncher;
    public final ActivityResultLauncher fallbackLauncher;

    public PermissionResultCallback(ActivityResultLauncher permissionLauncher, ActivityResultLauncher fallbackLauncher) {
        this.permissionLauncher = permissionLauncher;
        this.fallbackLauncher = fallbackLauncher;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Unboxing means a null result throws NullPointerException.
        if (((Boolean) obj).booleanValue()) {
            ActivityResultLauncher permissionLauncher = this.permissionLauncher;
            if (permissionLauncher != null) {
                permissionLauncher.launch(new String[]{"android.permission.CAMERA"});
                // Returning here means the fallback launcher runs only when no permission launcher
                // was supplied.
                return;
            }
            ResultLaunchersKt.launchVoid(this.fallbackLauncher);
        }
    }
}
