package app.permission.dialog;

import android.content.DialogInterface;
import android.content.Intent;

import com.gun0912.tedpermission.TedPermissionActivity;

/**
 * Dialog button handler that launches the stored intent for a result.
 */
public final class StartIntentClickListener implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;

    public final Intent intent;

    public StartIntentClickListener(TedPermissionActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Request code 30 tags this launch when the result comes back to the activity.
        activity.startActivityForResult(intent, 30);
    }

}
