/*
 * When clicked, opens the system's application details settings screen for this app. It is started
 * for result with TedPermissionUtil's settings request code, so the activity can recognise the
 * return.
 */
package app.permission.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.TedPermissionUtil;

public final class OpenAppSettingsClickListener implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;

    public OpenAppSettingsClickListener(TedPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Context context = ApplicationContextHolder.appContext;
        // The data must be "package:" plus the package name, e.g. package:com.example.app.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + ApplicationContextHolder.appContext.getPackageName()));
        // The result comes back to the activity's onActivityResult with REQ_CODE_REQUEST_SETTING
        // as its request code.
        activity.startActivityForResult(intent, TedPermissionUtil.REQ_CODE_REQUEST_SETTING);
    }

}
