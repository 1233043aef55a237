/*
 * Handles a successful platform registration by saving the registered request ids in preferences
 * under the provider key, where resetRegisteredGeofences later reads them for removal. It then
 * logs, and for geofences_provider only reports REGISTERED.
 */
package app.location;

import android.content.Context;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.tasks.OnSuccessListener;
import com.telmeno.helpers.Log;
import com.telmeno.helpers.PrefHelper;
import com.telmeno.naosdk.api.external.TNAOWAKEUP_REGISTER_STATUS;

public final class GeofenceRegisterSuccessListener implements OnSuccessListener {
    public final GeofenceManager manager;
    public final String provider;

    public GeofenceRegisterSuccessListener(final GeofenceManager geofenceManager, final String s) {
        manager = geofenceManager;
        provider = s;
    }

    @Override
    public void onSuccess(Object o) {
        String requestId;
        final GeofenceManager manager = this.manager;
        String tag = manager.tag;
        Context context = manager.context;
        String s = provider;
        // Store the registered request ids, comma-separated, under the provider key
        if (s.equals("pdb_provider")) {
            // pdbGeofence is non-null here, because checkPermissionsAndRegister posts no task for
            // pdb_provider while it is null.
            requestId = manager.pdbGeofence.getRequestId();
        } else {
            StringBuilder builder = new StringBuilder();
            // Saves every pending id, sites_metacircle included, even though that one is sent in a
            // separate request, so one reset removes both.
            for (Object obj : manager.pendingGeofences) {
                builder.append(((Geofence) obj).getRequestId());
                builder.append(",");
            }
            // Drops the trailing comma, so "siteA,siteB," becomes "siteA,siteB". An empty
            // pendingGeofences would make the end index -1, which checkPermissionsAndRegister
            // rules out for geofences_provider.
            StringBuilder builder2 = new StringBuilder(builder.substring(0, builder.length() - 1));
            requestId = builder2.toString();
        }
        PrefHelper.put(context, s, requestId);
        Log.restricted(tag, "registering geofences: " + PrefHelper.get(context, s, ""));
        String sb = provider + " registered!";
        if (provider.equals("geofences_provider")) {
            manager.notifyStatus(TNAOWAKEUP_REGISTER_STATUS.REGISTERED, sb);
        }
        Log.writeToLog(manager.tag, sb);
    }
}
