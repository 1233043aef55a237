package compat

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo

/**
 * Puts a service in the foreground from API 34, where the type must be one the manifest declares
 * for the service: connected device.
 */
object ForegroundServiceCompat34 {
    @JvmStatic
    fun startForeground(service: Service, notification: Notification) {
        service.startForeground(
            ForegroundServiceCompat.NOTIFICATION_ID,
            notification,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE,
        )
    }
}
