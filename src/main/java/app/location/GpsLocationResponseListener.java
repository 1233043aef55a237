/*
 * Callback for a location request. When a fix arrives, it asks NaoContext for GPS geofences for
 * that fix, using the .nao folder in the app's external files, and passes along its own provider
 * value. It appends them to the list it was built with and registers the combined list under
 * geofences_provider.
 */
package app.location;

import com.telmeno.naosdk.api.GeofenceOS;
import com.telmeno.naosdk.api.IOSLocationRequestListener;
import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.managers.NaoContext;

import java.util.ArrayList;

public final class GpsLocationResponseListener extends IOSLocationRequestListener {
    public final ArrayList geofences;
    public final GeofenceManager manager;
    public final String provider;

    public GpsLocationResponseListener(final GeofenceManager geofenceManager, final ArrayList list,
                                       final String s) {
        manager = geofenceManager;
        geofences = list;
        provider = s;
    }

    @Override
    public void onLocationResponse(LocationFix fix, String s) {
        final ArrayList<GeofenceOS> geofenceGPS = NaoContext.getGeofenceGPS(manager.context.getExternalFilesDir(".nao").getAbsolutePath(), provider, fix);
        geofences.addAll(geofenceGPS);
        manager.registerGeofences(geofences, "geofences_provider");
    }
}
