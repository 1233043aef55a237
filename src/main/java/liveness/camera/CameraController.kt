/*
 * Holds camera state shared by the bind task and the frame forwarder: provider, lens, display
 * rotation, analysis executor and preview view. Its display also decides which standard aspect
 * ratio is requested.
 */
package liveness.camera

import android.Manifest
import android.content.Context
import android.util.DisplayMetrics
import android.view.Surface
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.view.PreviewView
import com.caldedex.libseeuid.ui.module.LivenessModuleActivity
import liveness.listener.ImageCallback
import androidx.camera.lifecycle.ProcessCameraProvider
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs

class CameraController(
    val owner: LivenessModuleActivity,
    context: Context,
    val viewFinder: PreviewView,
    val listener: ImageCallback,
) {

    var cameraProvider: ProcessCameraProvider? = null
    var lensFacing: Int = CameraSelector.LENS_FACING_FRONT
    var displayRotation = Surface.ROTATION_0

    /**
     * With a single thread, frames reach the listener one at a time and in order.
     */
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    fun getTargetAspectRatio(): Int {


        // With no display the metrics stay zero, so the ratio is NaN and the check below returns
        // 16:9.
        val metrics = DisplayMetrics().also { viewFinder.display?.getRealMetrics(it) }
        // Long side over short side, for example 2340x1080 gives 2.17. That is nearer 1.78, so the
        // result is 16:9. Ties go to 4:3.
        val screenAspectRatio = Math.max(metrics.widthPixels, metrics.heightPixels).toDouble() / Math.min(metrics.widthPixels, metrics.heightPixels)
        return if( abs(screenAspectRatio - RATIO_4_3_VALUE) <= abs(screenAspectRatio - RATIO_16_9_VALUE) ) AspectRatio.RATIO_4_3 else AspectRatio.RATIO_16_9
    }

    companion object {
        val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
    }
}
