// Stand-in for the NAO location SDK's geofencing provider (com.telmeno.naosdk, not served): only
// the members the app calls, written from its callers. No positioning engine or site database
// ships here, so no geofence alert is ever fired.
package providers;

import android.content.Context;
import android.location.Location;

import com.telmeno.naosdk.api.INAOServiceProvider;
import com.telmeno.naosdk.api.external.NAOGeofencingListener;
import com.telmeno.naosdk.api.external.NAOSensorsListener;

public class GeofencingProvider extends INAOServiceProvider<NAOGeofencingListener, Object> {

    public GeofencingProvider(Context context, Class<?> service, String apiKey,
                              NAOGeofencingListener listener, NAOSensorsListener sensorsListener) {
        super(context, service, apiKey, listener, sensorsListener);
    }

    @Override
    public void applyPowerMode() {
    }

    @Override
    public Object createServiceClient() {
        return null;
    }

    @Override
    public boolean startService() {
        return true;
    }

    @Override
    public void pushExternalLocation(Location location) {
    }

    @Override
    public void releaseService() {
    }
}
