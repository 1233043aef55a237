package detection

import androidx.camera.core.ImageProxy
import app.liveness.LivenessCallbacks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import face.FaceStateClassifier

/**
 * Handles the detector's result for one camera frame: a single face is classified by
 * FaceStateClassifier and clears the listener's warning; the frame is closed in every case.
 */
class FrameResultHandler(
    private val imageProxy: ImageProxy,
    private val listener: LivenessCallbacks,
    private val inputImage: InputImage
) : (List<Face>) -> Unit {
    override fun invoke(faces: List<Face>) {
        if (faces.size == 1) {
            val face = faces[0]
            FaceStateClassifier.classifyHeadPose(face)
            FaceStateClassifier.classifyEyes(face)
            FaceStateClassifier.classifyMouth(face)
            FaceStateClassifier.classifyEyebrows(face)
            listener.onWarning(null)
        }
        imageProxy.close()
    }
}
