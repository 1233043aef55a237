/*
 * Runs a camera-based liveness check screen. It sizes the face overlay and step indicators from
 * the display, sends camera frames through ML Kit face detection while a flag allows it, and
 * handles a failure by resetting progress and reloading random actions. onViewReady creates the
 * listeners and observers that onResume later dereferences, so it must run first. onResume
 * replaces any controller held in the shared CameraSession, binds the camera when permission is
 * granted, starts the action timer and only then opens the frame gate. ActionModel,
 * FaceStateClassifier and CameraSession are static state written here and read by the frame
 * handlers.
 */
package com.caldedex.libseeuid.ui.module

import action.ActionCallback
import action.ActionTimer
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import apng.AnimatedPngDrawable
import ui.base.BaseBindingActivity
import liveness.camera.CameraBindTask
import camera.CameraSession
import liveness.camera.CameraController
import liveness.listener.ImageCallback
import com.caldedex.libfaceconditioninspection.constants.FaceDetectWarning
import com.caldedex.libfaceconditioninspection.model.ActionModel
import com.caldedex.libseeuid.R
import com.caldedex.libseeuid.common.LivenessSteps
import com.caldedex.libseeuid.common.MemStore
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.gun0912.tedpermission.provider.TedPermissionProvider
import databinding.LivenessModuleBinding
import face.FaceStateClassifier
import detection.FrameResultHandler
import detection.SuccessHandler
import app.images.BitmapHolder
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.assets.AssetFileOpener
import app.liveness.ActionTimeoutListener
import app.liveness.ProgressTimerListener
import screen.InsetsSetup
import app.liveness.LivenessCallbacks
import app.liveness.RandomActionLoader
import app.liveness.ActivityResetRunnable
import screen.WindowSetup
import viewmodel.LivenessViewModel

class LivenessModuleActivity : BaseBindingActivity<LivenessModuleBinding>(LivenessModuleBinding::inflate) {
    val viewModel: LivenessViewModel by viewModels()
    /**
     * Gate for the frame callback: frames that arrive while it is false are closed without
     * processing. onResume sets it true as its last step, and onActionFailed sets it false.
     */
    var analyzing = false
    /**
     * Created in onViewReady and dereferenced with !! for every analyzed frame, so it must be
     * assigned before the first frame arrives.
     */
    var frameListener: LivenessCallbacks? = null
    /**
     * Passed with !! to the action timer built in onResume.
     */
    var stepListener: ProgressTimerListener? = null
    /**
     * Passed with !! to the failure timer built in onResume.
     */
    var timeoutListener: ActionTimeoutListener? = null
    /**
     * The setter gets a different JVM name so it does not collide with the inherited final
     * Activity.setProgress(int). onActionFailed stores the overlay's progress here.
     */
    @set:JvmName("setProgressValue")
    var progress = 0
    var resetJob: Job? = null
    var dialog: Dialog? = null
    var warning: FaceDetectWarning? = null
    var flag = false

    /**
     * Built only once, in onResume, but restarted on every resume. onActionFailed cancels it.
     */
    var actionTimer: ActionTimer? = null

    /**
     * Built once in onResume but started only from onActionFailed.
     */
    var failureTimer: ActionTimer? = null

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onViewReady() {
        val config = MemStore.livenessConfig
        val displayMetrics = resources.displayMetrics

        val widthPixels = displayMetrics.widthPixels.toFloat()
        val heightPixels = displayMetrics.heightPixels.toFloat()
        // Taking the larger quotient makes the ratio independent of orientation and at least 1.
        // For example, 1080x2400 gives 2400/1080 ≈ 2.22, and 1080x1440 gives 1.33.
        val screenRatio = maxOf(
            widthPixels / heightPixels,
            heightPixels / widthPixels
        )
        // Tall displays (ratio 1.5 or more) size the circle from the width, and shorter ones size
        // it as a fraction of the height.
        val isWideScreen = screenRatio >= 1.5f

        // Leaves 200 px of horizontal room, for example 880 px on a screen 1080 px wide.
        binding.textBalloon.maxWidth = (widthPixels - 200).toInt()
        binding.textBalloon.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        binding.alertComment.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)

        val circleContainerHeight: Float

        // Each branch sets one of circleDiameter and circleRatio and zeroes the other before
        // updateCircle runs. circleContainerHeight records the vertical space the circle takes,
        // for example 1080 - 172 = 908 px in the wide branch.
        if (isWideScreen) {
            val overlay = binding.faceDetectionOverlay
            overlay.circleDiameter = widthPixels - 172
            overlay.circleRatio = 0f
            overlay.updateCircle()
            circleContainerHeight = widthPixels - 172
        } else {
            val overlay = binding.faceDetectionOverlay
            // 0.494 already lies in 0..1, so coerceIn leaves it unchanged. The same fraction of
            // the height is reserved below, for example 1280 px × 0.494 ≈ 632 px.
            val coercedRatio = 0.494f.coerceIn(0f, 1f)
            overlay.circleRatio = coercedRatio
            overlay.circleDiameter = 0f
            overlay.updateCircle()
            circleContainerHeight = heightPixels * 0.494f
        }

        val density = displayMetrics.density
        val cameraContainer = binding.alertComment
        val cameraLayoutParams = cameraContainer.layoutParams as ViewGroup.MarginLayoutParams

        // Converts 92 dp to pixels with rounding. At density 2.75 this gives 92 × 2.75 + 0.5 =
        // 253.5, which truncates to 253.
        val buttonMarginTopPx = (92 * density + 0.5f).toInt()

        val bottomContainerHeight = heightPixels.toDouble()
        // alertComment gets the height left after 28.4% of the screen, the circle and the 92 dp
        // margin. For 1080x2400 at density 2.75 in the wide branch: 2400 − (681.6 + 908 + 253) =
        // 557.4, stored as 557 px.
        val cameraPreviewHeight = bottomContainerHeight -
                (0.284 * bottomContainerHeight + circleContainerHeight + buttonMarginTopPx)

        cameraLayoutParams.height = cameraPreviewHeight.toInt()
        cameraLayoutParams.topMargin = 10

        cameraContainer.layoutParams = cameraLayoutParams

        // Height in dp decides the compact layout. For example, 1280 px at density 2.0 is exactly
        // 640 dp and takes the compact branch, while 2400 px at 2.75 is about 873 dp and does not.
        val heightDp = displayMetrics.heightPixels / displayMetrics.density

        if (heightDp <= 640f) {
            val adjustedParams = binding.viewFaceContents.layoutParams as ViewGroup.MarginLayoutParams
            adjustedParams.topMargin = 40
            binding.viewFaceContents.layoutParams = adjustedParams
            binding.alertComment.gravity = Gravity.CENTER
        }

        // Only the indicators for the configured step count are shown. Any other steps value
        // leaves the indicators as the layout inflated them.
        when (MemStore.livenessConfig.steps) {
            LivenessSteps.TWO -> {
                binding.imageStepOne.visibility = View.VISIBLE
                binding.imageStepTwo.visibility = View.VISIBLE
                binding.imageStepThree.visibility = View.GONE
                binding.imageStepFour.visibility = View.GONE
            }

            LivenessSteps.THREE -> {
                binding.imageStepOne.visibility = View.VISIBLE
                binding.imageStepTwo.visibility = View.VISIBLE
                binding.imageStepThree.visibility = View.VISIBLE
                binding.imageStepFour.visibility = View.GONE
            }

            LivenessSteps.FOUR -> {
                binding.imageStepOne.visibility = View.VISIBLE
                binding.imageStepTwo.visibility = View.VISIBLE
                binding.imageStepThree.visibility = View.VISIBLE
                binding.imageStepFour.visibility = View.VISIBLE
            }

            else -> {}
        }
        frameListener = LivenessCallbacks(this)
        stepListener = ProgressTimerListener(this)
        timeoutListener = ActionTimeoutListener(
            this,
        )
        // Any progress value activates step one. Values 1, 2 and 3 also activate steps two,
        // three and four.
        viewModel.progressLiveData.observe(this) {
            binding.imageStepOne.isActivated = true
            if (it == 1) binding.imageStepTwo.isActivated = true
            if (it == 2) binding.imageStepThree.isActivated = true
            if (it == 3) binding.imageStepFour.isActivated = true
        }
        // The balloon text changes only for a positive retry count, which onActionFailed publishes
        // when the flow is not being finished.
        viewModel.retryLiveData.observe(this) {
            if (it > 0) binding.textBalloon.text = getActionText(ActionModel.pleaseFollowTheActions)
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val config = MemStore.livenessConfig

        // Clears the placeholder and error bitmaps held in the shared BitmapHolder each time the
        // activity is created.
        BitmapHolder.placeholder = null
        BitmapHolder.errorImage = null

    }

    override fun onDestroy() {
        releaseCamera()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Called for each analysis frame. Every path either closes the ImageProxy or hands it to
        // FrameResultHandler, because CameraX ImageAnalysis delivers no further frames while an
        // image stays open.
        val imageCallback: (ImageProxy?) -> Unit = analyze@{ imageProxy: ImageProxy? ->
            if (imageProxy == null || !analyzing) {
                imageProxy?.close()
                return@analyze
            }

            // contentEquals compares the two order arrays element by element, so isFrontal is true
            // whenever the current action's order matches the frontal one, even if they are
            // different array objects.
            val frontalOrder = ActionModel.current.orderAction()
            val frontalOrderLast = ActionModel.frontal.orderAction()
            val isFrontal =
                frontalOrder contentEquals frontalOrderLast
            val orderActionOriginal = ActionModel.current.orderAction()
            val listenerLocal = frameListener!!

            val mediaImage = imageProxy.image
            // The frontal action needs 20 stable frames and every other action needs 10. Both this
            // limit and the current order are written to static FaceStateClassifier fields.
            val frameLimit = if (isFrontal) 20 else 10
            FaceStateClassifier.stableFrameLimit = frameLimit
            FaceStateClassifier.lastStates = orderActionOriginal

            if (mediaImage != null) {
                // The callback is created once and then reused by every later frame and every
                // later resume.
                if (FaceStateClassifier.callback == null) {
                    FaceStateClassifier.callback = ActionCallback(this@LivenessModuleActivity)
                }
                // Passing the CameraX rotation lets ML Kit read the frame upright.
                val inputImage = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)
                val client = FaceDetection.getClient(FaceStateClassifier.detectorOptions)
                val task = client.process(inputImage)
                // On success the handler takes over the ImageProxy. On failure the proxy is closed
                // here so frames keep arriving.
                val frameCallback = FrameResultHandler(imageProxy, listenerLocal, inputImage)
                task.addOnSuccessListener(SuccessHandler(frameCallback))
                    .addOnFailureListener { imageProxy.close() }
            } else {
                imageProxy.close()
            }
        }

        val cameraController = ImageCallback(imageCallback)

        val packageManager: PackageManager = baseContext.packageManager

        // API levels from TIRAMISU onward use the PackageInfoFlags overload, and older levels use
        // the int flags overload. The result is used only for the debug log below.
        val applicationInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(
                baseContext.packageName,
                PackageManager.PackageInfoFlags.of(0)
            )
        } else {
            packageManager.getPackageInfo(baseContext.packageName, 0)
        }
        Log.d(
            CameraSession::class.java.name,
            "applicationInfo : " + applicationInfo.applicationInfo?.loadLabel(packageManager) + " "
        )
        // A controller left in the shared session by an earlier resume is unbound, and its
        // executor is shut down, before the new controller is stored in its place.
        CameraSession.controller?.let {
            it.cameraProvider?.unbindAll()
            it.executor.shutdown()
            it.cameraProvider = null
        }
        val session =
            CameraController(this, baseContext, binding.preview, cameraController)
        CameraSession.controller = session
        val permissions = CameraController.CAMERA_PERMISSIONS
        // Only the first entry of CAMERA_PERMISSIONS is checked. If it is granted, binding waits
        // for the provider future and runs CameraBindTask on the main thread. Otherwise the
        // permissions are requested and this call starts no bind.
        if (ContextCompat.checkSelfPermission(baseContext, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(baseContext)
            cameraProviderFuture.addListener(
                CameraBindTask(session, cameraProviderFuture),
                ContextCompat.getMainExecutor(baseContext)
            )
        } else {
            ActivityCompat.requestPermissions(
                this,
                permissions, 42
            )
        }

        binding.textBalloon.text = getActionText(ActionModel.frontal)

        binding.motionMask.setImageDrawable(
            AnimatedPngDrawable(AssetFileOpener(TedPermissionProvider.context, "apng/faceScan.png"))
        )

        // The timer is built only once per activity instance. So actionTimeout is forced to
        // 10000.0 only if the current action is frontal at the first resume; later resumes restart
        // the same timer.
        if (actionTimer == null) {
            if (ActionModel.current.orderAction() contentEquals ActionModel.frontal.orderAction()) {
                viewModel.actionTimeout = 10000.0
            }
            actionTimer = ActionTimer(
                viewModel.actionTimeout.toLong(),
                viewModel.tickInterval.toLong(),
                stepListener!!
            )
        }
        actionTimer?.start()

        // Created here but not started; onActionFailed starts it.
        if (failureTimer == null) {
            failureTimer = ActionTimer(
                viewModel.failureTimeout.toLong(),
                viewModel.tickInterval.toLong(),
                timeoutListener!!
            )
        }
        // Set last, so frames are analyzed only after this method has set up the camera session,
        // the prompt and the timers.
        analyzing = true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // From API level R, the WindowInsetsController hides the system and navigation bars; older
        // levels use the immersive-sticky visibility flags. This runs on every focus change, so
        // the bars are hidden again each time focus returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowSetup.prepare(window)
            window.insetsController?.hide(WindowInsets.Type.systemBars() or WindowInsets.Type.navigationBars())
            window.insetsController?.let {
                InsetsSetup.prepare(it)
            }
        } else {
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
    }

    /**
     * Text from MemStore.actionStrings takes priority over the bundled string resources. A model
     * found in neither returns an empty string.
     */
    fun getActionText(model: ActionModel): String {
        return MemStore.actionStrings[model]
            ?: when (model) {
                ActionModel.frontal -> getString(R.string.please_look_at_the_camera)
                ActionModel.raise -> getString(R.string.action_raise)
                ActionModel.bending -> getString(R.string.action_bending)
                ActionModel.tilt_left -> getString(R.string.action_tilt_left)
                ActionModel.tilt_right -> getString(R.string.action_tilt_right)
                ActionModel.turn_left -> getString(R.string.action_turn_left)
                ActionModel.turn_right -> getString(R.string.action_turn_right)
                ActionModel.open_mouth -> getString(R.string.action_open_mouth)
                ActionModel.smile -> getString(R.string.action_smile)
                ActionModel.noFaceDetected -> getString(R.string.no_face_detected)
                ActionModel.multipleFacesDetected -> getString(R.string.multiple_faces_detected)
                ActionModel.notFollowed -> getString(R.string.not_followed)
                ActionModel.faceTooFar -> getString(R.string.face_too_far)
                ActionModel.lowQualityFaceDetection -> getString(R.string.low_quality_face_detection)
                ActionModel.pleaseFollowTheActions -> getString(R.string.please_follow_the_actions)
                else -> ""
            }
    }

    /**
     * This runs from both onDestroy and finishWithResult. On a second call the controller is
     * already null, so only the delayed ActivityResetRunnable is posted again.
     */
    fun releaseCamera() {
        val controller = CameraSession.controller
        if (controller != null) {
            val provider = controller.cameraProvider
            provider?.unbindAll()
            controller.executor.shutdown()
            controller.cameraProvider?.unbind()
            controller.cameraProvider = null
        }
        CameraSession.controller = null
        // ActivityResetRunnable runs on the main looper 100 ms after the camera is unbound.
        Handler(Looper.getMainLooper()).postDelayed(ActivityResetRunnable(this), 100)
    }

    /**
     * Starts the failure timer, stops frame analysis, shows the failure text and cross icon,
     * cancels the action timer and publishes progress 0. The progress observer still activates
     * step one for 0. When finishFlow is false, the retry count rises and the retry observer shows
     * the follow-the-actions prompt.
     */
    fun onActionFailed(finishFlow: Boolean) {
        failureTimer?.start()
        analyzing = false
        // Copies the overlay's progress before the reset below.
        progress = binding.faceDetectionOverlay.progress
        binding.textBalloon.text = (resources.getString(R.string.fail))

        updateResultIcon(success = false, last = true)
        actionTimer?.cancel()

        viewModel.progressValue = 0
        viewModel.progressLiveData.value = viewModel.progressValue

        if (!finishFlow) {
            viewModel.retryCount += 1
            viewModel.retryLiveData.value = viewModel.retryCount
        }
        // Random actions are cleared before RandomActionLoader.load runs on the main dispatcher.
        // The launched job is kept in resetJob.
        ActionModel.randomActions.clear()
        resetJob = GlobalScope.launch(Dispatchers.Main, start = CoroutineStart.DEFAULT) {
            with(RandomActionLoader(this@LivenessModuleActivity)) { load() }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun updateResultIcon(success: Boolean, last: Boolean) {
        if (success) {
            binding.imageResultIcon.setImageDrawable(getDrawable(R.drawable.checkmark_currect))
        } else {
            binding.imageResultIcon.setImageDrawable(getDrawable(R.drawable.checkmark_cross))
        }
        if (last) {
            binding.motionMask.visibility = (View.INVISIBLE)
            binding.imageResultIcon.visibility = (View.VISIBLE)
        } else {
            binding.motionMask.visibility = (View.VISIBLE)
            binding.imageResultIcon.visibility = (View.GONE)
        }
    }

    companion object {
        const val defaultIndex = 0

        /**
         * The success flag and the message go into the EXTRA_FACE_ON_CODE and EXTRA_FACE_ON_MSG
         * extras, and the result code is RESULT_OK in both cases. The camera is released before
         * the activity finishes.
         */
        fun finishWithResult(
            activity: LivenessModuleActivity,
            success: Boolean,
            errorMsg: String?
        ) {
            activity.releaseCamera()
            val intent = Intent()
            intent.putExtra("EXTRA_FACE_ON_CODE", success)
            intent.putExtra("EXTRA_FACE_ON_MSG", errorMsg)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }

        /**
         * Removes the drawables from all four step indicators, whatever their visibility.
         */
        fun clearImages(activity: LivenessModuleActivity) {
            with(activity.binding) {
                imageStepOne.setImageDrawable(null)
                imageStepTwo.setImageDrawable(null)
                imageStepThree.setImageDrawable(null)
                imageStepFour.setImageDrawable(null)
            }
        }
    }
}
