package action

import android.os.CountDownTimer
import app.facedetect.callback.FaceDetectFrameListener

/**
 * Counts one action's time down: each tick reports the time elapsed so far to the listener, and
 * the end of the count calls its onStart (the timeout).
 */
class ActionTimer(
    private val durationMillis: Long,
    tickMillis: Long,
    private val listener: FaceDetectFrameListener
) : CountDownTimer(durationMillis, tickMillis) {

    override fun onTick(millisUntilFinished: Long) {
        listener.onFrameProcessed(durationMillis - millisUntilFinished)
    }

    override fun onFinish() {
        listener.onStart()
    }
}
