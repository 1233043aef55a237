package screen

import android.os.Build
import android.view.Window
import androidx.annotation.RequiresApi

/**
 * Lets the liveness screen draw behind the system bars before they are hidden (API 30+).
 */
object WindowSetup {
    @RequiresApi(Build.VERSION_CODES.R)
    fun prepare(window: Window) {
        window.setDecorFitsSystemWindows(false)
    }
}
