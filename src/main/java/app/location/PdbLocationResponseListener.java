/*
 * Same flow as the GPS listener, but for PDB data. On a fix it fetches PDB metacircle entries from
 * NaoContext, using the .nao folder in the app's external files, and appends them to the given
 * list. It then registers the list under pdb_provider, where createGeofences uses the single entry
 * taken through a_2.a.
 */
package app.location;

import com.telmeno.naosdk.api.GeofenceOS;
import com.telmeno.naosdk.api.IOSLocationRequestListener;
import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.managers.NaoContext;

import java.util.ArrayList;

public final class PdbLocationResponseListener extends IOSLocationRequestListener {
    public final ArrayList geofences;
    public final GeofenceManager manager;
    public final String provider;

    public PdbLocationResponseListener(final GeofenceManager geofenceManager,
                                        final ArrayList list, final String s) {
        manager = geofenceManager;
        geofences = list;
        provider = s;
    }

    @Override
    public void onLocationResponse(LocationFix fix, String s) {
        final ArrayList<GeofenceOS> pdbsMetaCircle = NaoContext.getPdbsMetaCircle(manager.context.getExternalFilesDir(".nao").getAbsolutePath(), provider, fix);
        geofences.addAll(pdbsMetaCircle);
        manager.registerGeofences(geofences, "pdb_provider");
    }
}
