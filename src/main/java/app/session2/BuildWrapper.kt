package app.session2

import android.os.Build

/**
 * The device's build, as the about screen and the device info show it. The values themselves are
 * read from [Build] where they are used, so the other calls have nothing to do.
 */
class BuildWrapper : SessionController {
    override fun getToken(): String = Build.DISPLAY
    override fun start() {}
    override fun stop() {}
    override fun refresh() {}
    override fun clear() {}
}
