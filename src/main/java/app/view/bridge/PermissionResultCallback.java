package app.view.bridge;

import com.jalletia.one.viewxt.ResultLaunchersKt;

import resultapi.ResultCallback;
import resultapi.ResultLauncher;

public final class PermissionResultCallback implements ResultCallback {
    public final ResultLauncher permissionLauncher;
    public final ResultLauncher fallbackLauncher;

    public PermissionResultCallback(ResultLauncher permissionLauncher, ResultLauncher fallbackLauncher) {
        this.permissionLauncher = permissionLauncher;
        this.fallbackLauncher = fallbackLauncher;
    }

    @Override // resultapi.ResultCallback
    public final void onResult(Object obj) {
        // A false result does nothing; the Boolean must be non-null or unboxing throws.
        if (((Boolean) obj).booleanValue()) {
            ResultLauncher permissionLauncher = this.permissionLauncher;
            // If a permission launcher exists, request CAMERA and stop; otherwise launch the
            // fallback with no input.
            if (permissionLauncher != null) {
                permissionLauncher.launch(new String[]{"android.permission.CAMERA"});
                return;
            }
            ResultLaunchersKt.launchVoid(this.fallbackLauncher);
        }
    }
}
