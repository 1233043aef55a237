// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls, written from its callers. No sensor hardware is driven here.
package sensors;

import android.content.ContextWrapper;
import android.os.Handler;

import com.telmeno.naosdk.api.external.NAOSensorsListener;

/** Passes the SDK's sensor requests to the app's sensors listener on the main thread. */
public class BeaconSettings {
    public final Handler mainHandler;
    public final NAOSensorsListener listener;
    public final ContextWrapper context;

    public BeaconSettings(Handler mainHandler, NAOSensorsListener listener, ContextWrapper context) {
        this.mainHandler = mainHandler;
        this.listener = listener;
        this.context = context;
    }
}
