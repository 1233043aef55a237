package liveness.listener

import androidx.camera.core.ImageProxy

/**
 * Where the camera's analysis frames go: onImage gets each frame and owns it (it must close it).
 */
class ImageCallback(val onImage: (ImageProxy?) -> Unit)
