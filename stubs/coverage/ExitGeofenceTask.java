// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package coverage;

import android.content.Context;

import com.telmeno.naosdk.controllers.AndroidGeofencingService;

/**
 * The SDK task that handles the exit of the site and PDB metacircle geofences. No location
 * engine runs here, so it changes nothing.
 */
public class ExitGeofenceTask implements Runnable {
    public final AndroidGeofencingService service;
    public final Context context;
    public final String[] geofences;

    public ExitGeofenceTask(AndroidGeofencingService service, Context context, String[] geofences) {
        this.service = service;
        this.context = context;
        this.geofences = geofences;
    }

    @Override
    public void run() {
    }
}
