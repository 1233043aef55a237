/*
 * Passes each analysis frame to the listener's onImage, on the controller's executor.
 */
package liveness.camera

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy

class ImageAnalyzerForwarder(
    private val  controller: CameraController
) : ImageAnalysis.Analyzer {

    override fun analyze(image: ImageProxy) {
        controller.listener.onImage.invoke(image)
    }
}
