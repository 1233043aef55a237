package app.shared2

import android.net.Uri

/**
 * The Uri a camera capture is written to, handed to the camera and picker launchers of the
 * profile, feedback, calnolor and browser screens. Null while no capture target is set; the
 * browser then registers no camera permission launcher.
 */
object CameraUris {
    var cameraTempUri: Uri? = null
}
