/*
 * Puts the given service in the foreground under a fixed notification id, declaring both the
 * connected-device and location service types at once.
 */
package app.service;

import android.app.Notification;
import android.content.pm.ServiceInfo;

import com.selbevia.origo.ip.a_2;

public final class ForegroundHelper {

    public static void startForeground(a_2 service, Notification notification) {
        service.startForeground(432,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
                        | ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
        );
    }
}
