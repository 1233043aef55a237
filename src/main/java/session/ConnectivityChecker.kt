package session

import android.content.Context
import android.net.ConnectivityManager

/** Whether the device has a connected network, as SplashActivity checks before starting. */
object ConnectivityChecker {
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
