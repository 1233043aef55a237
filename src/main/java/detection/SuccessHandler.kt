package detection

import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.face.Face

/**
 * Passes the faces the detector found in one frame to the frame's handler.
 */
class SuccessHandler(private val handler: FrameResultHandler) : OnSuccessListener<List<Face>> {
    override fun onSuccess(faces: List<Face>) {
        handler.invoke(faces)
    }
}
