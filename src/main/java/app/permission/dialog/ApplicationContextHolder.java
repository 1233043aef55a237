/*
 * Makes the context held by TedPermissionProvider available as a static constant, copied once when
 * this class is first initialized.
 */
package app.permission.dialog;

import android.annotation.SuppressLint;
import android.content.Context;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

public final class ApplicationContextHolder {

    /**
     * Later changes to TedPermissionProvider.context are not seen here, because the value is fixed
     * at class load.
     */
    @SuppressLint("StaticFieldLeak")
    public final static Context appContext = TedPermissionProvider.context;

}
