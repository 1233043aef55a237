package compat

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo

/** Puts a service in the foreground as a connected-device service (API 29 to 33). */
object ForegroundServiceCompat {
    const val NOTIFICATION_ID = 861767983

    @JvmStatic
    fun startForeground(service: Service, notification: Notification) {
        service.startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE)
    }
}
