/*
 * Dialog button handler that passes its captured list to the activity's n method on click,
 * whichever dialog or button fired it.
 */
package app.permission.dialog;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayDeque;
import java.util.ArrayList;

public final class DeniedPermissionsClickListener implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;

    /**
     * Stored by reference, so any change made to the list before the click is visible to n.
     */
    public final ArrayList deniedList;

    public DeniedPermissionsClickListener(TedPermissionActivity activity, ArrayList deniedList) {
        this.activity = activity;
        this.deniedList = deniedList;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayDeque permissions = TedPermissionActivity.m;
        activity.n(deniedList);
    }

}
