/*
 * A callback for frame processing: one call when detection starts, then timing reports per frame.
 */
package app.facedetect.callback

interface FaceDetectFrameListener {
    fun onFrameProcessed(processFaceTime: Long)

    fun onStart()
}
