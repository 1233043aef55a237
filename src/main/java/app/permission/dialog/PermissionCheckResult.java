/*
 * Immutable result of a permission check.
 */
package app.permission.dialog;

import java.util.List;

public final class PermissionCheckResult {

    public final boolean allGranted;

    public final List<String> deniedPermissions;

    public PermissionCheckResult(List<String> deniedPermissions) {
        // A null denied list and an empty one both count as all granted.
        this.allGranted = deniedPermissions == null || deniedPermissions.isEmpty();
        this.deniedPermissions = deniedPermissions;
    }
}
