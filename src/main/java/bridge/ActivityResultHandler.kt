package bridge

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher

/**
 * Answers the browser's file chooser trampoline: with a camera capture Uri the camera permission is
 * asked first (the permission result then opens the camera or the gallery), without one the
 * gallery opens at once.
 */
class ActivityResultHandler(
    private val permissionLauncher: ActivityResultLauncher<Array<String>>?,
    private val galleryLauncher: ActivityResultLauncher<Void?>,
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (permissionLauncher != null) {
            permissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
        } else {
            galleryLauncher.launch(null)
        }
    }
}
