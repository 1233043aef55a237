/*
 * When clicked, opens the system screen for managing the draw-over-other-apps permission for the
 * package named by the activity's f field. It is started for result with request code 31.
 */
package app.permission.dialog;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class OverlayPermissionClickListener implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;

    public OverlayPermissionClickListener(TedPermissionActivity activity) {
        this.activity = activity;
    }

    /**
     * The overlay permission settings action exists from API 23 on, which the annotation declares.
     */
    @Override
    @TargetApi(23)
    public final void onClick(DialogInterface dialog, int which) {
        Uri uri = Uri.fromParts("package", activity.f, null);
        activity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri), 31);
    }

}
