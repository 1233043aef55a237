/*
 * When clicked, starts the captured intent for result using TedPermissionActivity's
 * system-alert-window request code, so the activity can tell this return apart from its other
 * requests.
 */
package app.permission.dialog;

import android.content.DialogInterface;
import android.content.Intent;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class StartIntentClickListener implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;

    public final Intent intent;

    public StartIntentClickListener(TedPermissionActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startActivityForResult(intent, TedPermissionActivity.REQ_CODE_SYSTEM_ALERT_WINDOW_PERMISSION_REQUEST);
    }

}
