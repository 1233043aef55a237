/*
 * A callback for face detection outcomes: warnings, which may be null, errors, a front and back
 * image pair as the result, and a final finished signal.
 */
package app.facedetect.callback

import android.graphics.Bitmap
import com.caldedex.libfaceconditioninspection.constants.FaceDetectError
import com.caldedex.libfaceconditioninspection.constants.FaceDetectWarning

interface FaceDetectResultListener {
    fun onWarning(warning: FaceDetectWarning?)

    fun onError(error: FaceDetectError)

    fun onResult(frontImage: Bitmap, backImage: Bitmap)

    fun onFinished()
}
