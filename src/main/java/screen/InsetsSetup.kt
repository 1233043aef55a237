package screen

import android.os.Build
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi

/**
 * Hidden bars come back only briefly on a swipe, like the immersive-sticky flags below API 30.
 */
object InsetsSetup {
    @RequiresApi(Build.VERSION_CODES.R)
    fun prepare(controller: WindowInsetsController) {
        controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}
