package permissions;

import app.permission.dialog.PermissionRequestBase;

/**
 * A request for runtime permissions: which ones (permissions) and the texts of the dialogs shown
 * while asking.
 */
public final class PermissionRequest extends PermissionRequestBase<PermissionRequest> {
}
