/*
 * Narrows the request's permissions to those not yet granted. It then either answers at once or
 * passes only those to TedPermission, whose listener reports the outcome through onResult as the
 * list of denied permissions.
 */
package permissions

import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import app.permission.dialog.PermissionCheckResult
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission

/**
 * Asks for the request's permissions when subscribed: the permissions already granted are not
 * asked again, and the result lists the ones denied.
 */
class PermissionSubscription(private val request: PermissionRequest) {
    fun subscribe(onResult: (PermissionCheckResult) -> Unit) {
        val wanted = request.permissions.orEmpty()
        val missing = wanted.filter {
            ContextCompat.checkSelfPermission(request.context, it) != PackageManager.PERMISSION_GRANTED
        }
        // Nothing left to ask, including a null or empty permission list, means no dialog is shown
        // and the result is reported synchronously with an empty denied list.
        if (missing.isEmpty()) {
            onResult(PermissionCheckResult(emptyList()))
            return
        }
        TedPermission.create()
            .setPermissions(*missing.toTypedArray())
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() = onResult(PermissionCheckResult(emptyList()))

                override fun onPermissionDenied(deniedPermissions: MutableList<String>) =
                    onResult(PermissionCheckResult(deniedPermissions))
            })
            .check()
    }
}
