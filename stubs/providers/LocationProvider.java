// Stand-in for the NAO location SDK's location provider (com.telmeno.naosdk, not served): only
// the members the app calls, written from its callers. No positioning engine ships here: the
// provider computes no fix; an external location is passed straight on to the listener.
package providers;

import android.content.Context;
import android.location.Location;

import com.telmeno.naosdk.api.INAOServiceProvider;
import com.telmeno.naosdk.api.LocationFix;
import com.telmeno.naosdk.api.external.NAOLocationListener;
import com.telmeno.naosdk.api.external.NAOSensorsListener;

import java.util.ArrayList;

public class LocationProvider extends INAOServiceProvider<NAOLocationListener, Object> {
    public boolean enabled;
    public long timestamp;
    public ArrayList<Object> entries;

    public LocationProvider(Context context, Class<?> service, String apiKey,
                            NAOLocationListener listener, NAOSensorsListener sensorsListener) {
        super(context, service, apiKey, listener, sensorsListener);
    }

    /** The fix as an Android location: x longitude, y latitude, z altitude. */
    public Location toLocation(LocationFix fix) {
        Location location = new Location(LocationProvider.class.getSimpleName());
        location.setTime(fix.getTime());
        location.setLongitude(fix.getX());
        location.setLatitude(fix.getY());
        location.setAltitude(fix.getZ());
        location.setBearing((float) fix.getHeading());
        location.setAccuracy((float) fix.getHrzAccuracy());
        return location;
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
        enabled = true;
        return true;
    }

    @Override
    public void pushExternalLocation(Location location) {
        if (myExternalListener != null) {
            myExternalListener.onLocationChanged(location);
        }
    }

    @Override
    public void releaseService() {
        enabled = false;
    }
}
