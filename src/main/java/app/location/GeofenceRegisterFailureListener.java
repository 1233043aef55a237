/*
 * Reports a failed platform geofence registration for one provider. The error is always logged
 * under the manager's tag, and statusListener receives REGISTER_ERROR only when the provider is
 * geofences_provider.
 */
package app.location;

import com.google.android.gms.tasks.OnFailureListener;
import com.telmeno.helpers.Log;
import com.telmeno.naosdk.api.external.TNAOWAKEUP_REGISTER_STATUS;

public final class GeofenceRegisterFailureListener implements OnFailureListener {
    public final GeofenceManager manager;
    public final String provider;

    public GeofenceRegisterFailureListener(final GeofenceManager geofenceManager, final String s) {
        manager = geofenceManager;
        provider = s;
    }

    @Override
    public void onFailure(Exception e) {
        final String message = provider + " registering failed: " + e.getMessage();
        if (provider.equals("geofences_provider")) {
            manager.notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR, message);
        }
        Log.alwaysError(manager.tag, message);
    }
}
