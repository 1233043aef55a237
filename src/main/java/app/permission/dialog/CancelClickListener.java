/*
 * Dialog button handler that calls the activity's m(false) when clicked, whatever the dialog or
 * button index.
 */
package app.permission.dialog;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayDeque;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;

    public CancelClickListener(TedPermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayDeque permissions = TedPermissionActivity.m;
        activity.m(false);
    }

}
