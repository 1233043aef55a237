/*
 * Reacts to the result of a multiple-permission request by launching one of the given activity
 * result launchers.
 */
package app.view.bridge

import android.net.Uri
import app.callbacks2.EventAndPayloadLog
import com.jalletia.one.view.activity.ShareTextFailureLog
import com.jalletia.one.view.fragment.ResultHandler
import com.jalletia.one.viewxt.callbacks
import com.jalletia.one.viewxt.launchVoid
import androidx.activity.result.ActivityResultLauncher

class PermissionResultHandler(
    val onGranted: ActivityResultLauncher<Uri>,
    val uri: Uri,
    val onFallback: ActivityResultLauncher<Pair<CharSequence, Uri>>,
    shareTextFailureLog: ShareTextFailureLog,
    val onSettings: ActivityResultLauncher<Void?>,
    val onDenied: ResultHandler,
) : (Map<String, Boolean>) -> Unit {

    /**
     * permissions maps each requested permission to whether it was granted. After it is logged,
     * any denial launches onSettings, because isLimitedAccess is fixed at true. A full grant,
     * including an empty map, launches onFallback with an empty text and uri, because
     * isLimitedAccessGranted is fixed at false.
     */
    override fun invoke(permissions: Map<String, Boolean>) {
        callbacks.debug(
            EventAndPayloadLog(permissions, 1),
        )
        // At least one permission was denied
        if (permissions.values.any { !it }) {
            val isLimitedAccess = true
            @Suppress("KotlinConstantConditions")
            if (isLimitedAccess) {
                onSettings.launchVoid()
            } else {
                onDenied(null)
            }
        } else {
            val isLimitedAccessGranted = false
            @Suppress("KotlinConstantConditions")
            if (isLimitedAccessGranted) {
                onGranted.launch(uri)
            } else {
                onFallback.launch(Pair("", uri))
            }
        }
    }
}
