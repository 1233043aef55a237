// Stand-in for the NAO location SDK's analytics provider (com.telmeno.naosdk, not served): only
// the members the app calls, written from its callers. Nothing is measured or sent here.
package providers;

import android.content.Context;
import android.location.Location;

import com.telmeno.naosdk.api.INAOServiceProvider;
import com.telmeno.naosdk.api.external.NAOAnalyticsListener;
import com.telmeno.naosdk.api.external.NAOSensorsListener;

public class AnalyticsProvider extends INAOServiceProvider<NAOAnalyticsListener, Object> {

    public AnalyticsProvider(Context context, Class<?> service, String apiKey,
                              NAOAnalyticsListener listener, NAOSensorsListener sensorsListener) {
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
