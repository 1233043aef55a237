package liveness.camera

import android.util.Log
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import com.google.common.util.concurrent.ListenableFuture
import androidx.camera.lifecycle.ProcessCameraProvider

class CameraBindTask(private val controller: CameraController, private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) : Runnable {
    override fun run() {


        // A non-null result that is not a ProcessCameraProvider throws ClassCastException here; a null result falls
        // through to the "unavailable" exception below.
        controller.cameraProvider = cameraProviderFuture.get() as ProcessCameraProvider?

        val cameraSelector = when {
            // Only the lens already held in lensFacing is tried; there is no fallback to the other
            // lens. A null provider also fails both checks and ends in the else branch.
            controller.lensFacing == CameraSelector.LENS_FACING_FRONT && controller.cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) == true ->
                CameraSelector.LENS_FACING_FRONT
            controller.lensFacing == CameraSelector.LENS_FACING_BACK && controller.cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) == true ->
                CameraSelector.LENS_FACING_BACK
            else -> throw IllegalStateException("Back and front camera are unavailable")
        }

        controller.lensFacing = cameraSelector

        val cameraProvider = controller.cameraProvider
            ?: throw IllegalStateException("Camera initialization failed.")

        val cameraSelect = CameraSelector.Builder().apply {
            requireLensFacing(cameraSelector)
        }.build()

        // Keep the target rotation in sync with the current display
        if (controller.viewFinder.display?.rotation != null) {
            // The display is null while the view is detached; the previous displayRotation
            // (ROTATION_0 at first) is kept then.
            controller.displayRotation = controller.viewFinder.display?.rotation!!
        }

        val aspectRatio = controller.getTargetAspectRatio()

        // Preview and analysis take the same ratio and rotation, so both are set up alike.
        val rotation = controller.displayRotation

        // Preview
        val preview = Preview.Builder()
            // We request aspect ratio but no resolution
            .setTargetAspectRatio(if(aspectRatio == -1) AspectRatio.RATIO_4_3 else aspectRatio)
            .setTargetRotation(rotation)
            .build().apply {
                setSurfaceProvider(controller.viewFinder.getSurfaceProvider())
            }

        // ImageAnalysis
        // Build the image analysis use case and instantiate our analyzer
        val imageAnalysis = ImageAnalysis.Builder()
            // We request aspect ratio but no resolution
            .setTargetAspectRatio(if(aspectRatio == -1) AspectRatio.RATIO_4_3 else aspectRatio)
            // Set initial target rotation, we will have to call this again if rotation changes
            // during the lifecycle of this use case
            .setTargetRotation(rotation)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        // The analyzer can then be assigned to the instance
        imageAnalysis.setAnalyzer(
            // Then we instantiate our image analyzer
            controller.executor,
            // Forward signals to our analyzer
            ImageAnalyzerForwarder(controller)
        )

        // Must unbind the use-cases before rebinding them
        cameraProvider.unbindAll()

        // A binding failure is only logged, and run() returns with nothing bound. The camera
        // exceptions thrown above still reach the caller.
        try {
            // A variable number of use-cases can be passed here
            cameraProvider.bindToLifecycle(
                controller.owner, cameraSelect, preview, imageAnalysis
            )
        } catch(exc: Exception) {
            Log.e("SDKShared.TAG", "Use case binding failed $exc")
        }
    }

}
