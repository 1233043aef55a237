/*
 * Reacts to face detection events for a liveness activity. A finished action gives sound and
 * vibration feedback, stops analysis, counts a success for non-frontal actions, starts loading the
 * next random actions and posts a delayed runnable. Warnings update the activity's warning field
 * and alert text. Result bitmaps go into BitmapHolder. Errors end the flow with a failure, but
 * only while the activity is analyzing.
 */
package app.liveness

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import android.os.CombinedVibration
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import app.facedetect.callback.FaceDetectResultListener
import app.images.BitmapHolder
import com.caldedex.libfaceconditioninspection.constants.FaceDetectError
import com.caldedex.libfaceconditioninspection.constants.FaceDetectWarning
import com.caldedex.libfaceconditioninspection.model.ActionModel
import com.caldedex.libseeuid.ui.module.LivenessModuleActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LivenessCallbacks(private val activity: LivenessModuleActivity) : FaceDetectResultListener {

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onFinished() {
        val host = activity
        // A non-null dialog skips the whole finish handling, sound and vibration included.
        if (host.dialog == null) {
            val baseContext: Context = host.baseContext
            val actionSound = RingtoneManager.getRingtone(
                baseContext,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            )
            actionSound.play()

            // API 30 and below use Vibrator. From 31, VibratorManager is used, which exists only
            // from that level.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                val vibrator = baseContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                val vibratorManager = baseContext.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                val combinedVibration = CombinedVibration.createParallel(
                    VibrationEffect.createOneShot(200L, VibrationEffect.DEFAULT_AMPLITUDE)
                )
                vibratorManager.vibrate(combinedVibration)
            }

            // The overlay progress is saved before analyzing is cleared and the failure timer
            // starts; with analyzing false, onError ignores later errors until the flag is set
            // again.
            host.actionTimer?.cancel()
            host.progress = host.binding.faceDetectionOverlay.progress
            host.analyzing = false
            host.failureTimer?.start()
            host.updateResultIcon(true, last = true)

            // The frontal action is never counted: a success is added only when the current
            // action's order array differs element by element from frontal's.
            if (!(ActionModel.current.orderAction() contentEquals ActionModel.frontal.orderAction())) {
                val viewModel = host.viewModel
                // The count is incremented first and then posted, so observers of successCountData
                // receive the new total.
                viewModel.successCount++
                viewModel.successCountData.value.postValue(viewModel.successCount)
            }

            // The job is kept in resetJob so ActivityResetRunnable can cancel it; it runs
            // RandomActionLoader.load on the main dispatcher.
            host.resetJob = GlobalScope.launch(
                Dispatchers.Main,
                block = { with(RandomActionLoader(host)) { load() } }
            )

            // DelayedStartRunnable runs on the main looper 130 ms after this point.
            Handler(Looper.getMainLooper()).postDelayed(
                DelayedStartRunnable(host),
                130L
            )
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onWarning(warning: FaceDetectWarning?) {
        val host = activity
        // FaceTooFar, LowQualityFaceDetection and NotFollowed set both the warning and the alert
        // text. EyeClosed and WEARINGMASK set only the warning and leave the earlier text in
        // place. Null or any other value clears both.
        when (warning) {
            FaceDetectWarning.FaceTooFar -> {
                host.warning = FaceDetectWarning.FaceTooFar
                host.binding.alertComment.text = host.getActionText(ActionModel.faceTooFar)
            }

            FaceDetectWarning.LowQualityFaceDetection -> {
                host.warning = FaceDetectWarning.LowQualityFaceDetection
                host.binding.alertComment.text =
                    host.getActionText(ActionModel.lowQualityFaceDetection)
            }

            FaceDetectWarning.NotFollowed -> {
                host.warning = FaceDetectWarning.NotFollowed
                host.binding.alertComment.text = host.getActionText(ActionModel.notFollowed)
            }

            FaceDetectWarning.EyeClosed -> {
                host.warning = FaceDetectWarning.EyeClosed
            }

            FaceDetectWarning.WEARINGMASK -> {
                host.warning = FaceDetectWarning.WEARINGMASK
            }

            else -> {
                host.warning = null
                host.binding.alertComment.text = ""
            }
        }
    }

    /**
     * Each result replaces the previous pair: the full frame goes to placeholder and the cropped
     * face goes to errorImage.
     */
    override fun onResult(fullImage: Bitmap, cropImage: Bitmap) {
        BitmapHolder.placeholder = fullImage
        BitmapHolder.errorImage = cropImage
    }

    override fun onError(type: FaceDetectError) {
        val host = activity
        // onFinished sets analyzing to false, so errors that arrive after a finished action do
        // nothing.
        if (host.analyzing) {
            when (type) {
                // More than one face ends the flow as a failure, whatever the current action is.
                FaceDetectError.ToMoreFace -> {
                    LivenessModuleActivity.finishWithResult(
                        host,
                        false,
                        host.getActionText(ActionModel.multipleFacesDetected)
                    )
                }

                FaceDetectError.FrameOut -> {
                    // A face leaving the frame fails the flow only during a non-frontal action;
                    // during frontal it is ignored.
                    if (!(ActionModel.current.orderAction() contentEquals ActionModel.frontal.orderAction())) {
                        LivenessModuleActivity.finishWithResult(
                            host,
                            false,
                            host.getActionText(ActionModel.noFaceDetected)
                        )
                    }
                }
                else -> {}
            }
        }
    }
}
