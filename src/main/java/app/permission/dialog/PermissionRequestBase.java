/*
 * Base for permission request builders, holding the permissions, listener and dialog texts. Field
 * initializers run in order, so TedPermissionProvider.context must already be set before
 * construction, or the getString calls fail.
 */
package app.permission.dialog;

import android.content.Context;



import com.gun0912.tedpermission.provider.TedPermissionProvider;

public abstract class PermissionRequestBase<T extends PermissionRequestBase> {

    public final Context context = TedPermissionProvider.context;
    public String[] permissions;
    public PermissionListener callback;
    public final boolean dismissible = true;
    public final int requestCode = -1;

    public final String closeText = context.getString(ResourceIds.tedpermission_close);
    public final String confirmText = context.getString(ResourceIds.tedpermission_confirm);
}
