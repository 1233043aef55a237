/*
 * When clicked, turns the captured permission list into a String array and requests those
 * permissions through ActivityCompat with request code 10, so the results arrive in the activity's
 * onRequestPermissionsResult.
 */
package app.permission.dialog;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayList;

public final class RequestPermissionsClickListener implements DialogInterface.OnClickListener {

    public final TedPermissionActivity activity;

    public final ArrayList permissions;

    public RequestPermissionsClickListener(TedPermissionActivity activity, ArrayList permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ArrayList list = this.permissions;
        // toArray with a presized array fills it in list order, and an empty list gives an empty
        // array.
        String[] nullArray = (String[]) list.toArray(new String[list.size()]);
        androidx.core.app.ActivityCompat.requestPermissions(activity, nullArray, 10);
    }

}
