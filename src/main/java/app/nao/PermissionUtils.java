/*
 * Checks one runtime permission through the application context, giving true only when it is
 * granted.
 */
package app.nao;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class PermissionUtils {
	public static boolean hasPermission(Context context, String permission) {
		return context.getApplicationContext().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}
}
