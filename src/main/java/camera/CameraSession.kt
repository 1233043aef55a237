package camera

import liveness.camera.CameraController

/**
 * Holds the camera controller of the running liveness screen, null while none is open.
 */
object CameraSession {
    var controller: CameraController? = null
}
