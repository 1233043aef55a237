// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package location;

import android.content.Context;

import com.telmeno.naosdk.api.IOSLocationRequestListener;

/** Asks the OS for the device's location for the SDK; no fix is given here, so it never answers. */
public class PagingItemMapperTwo {
    public final Context context;

    public PagingItemMapperTwo(Context context) {
        this.context = context;
    }

    public void requestLocation(IOSLocationRequestListener listener) {
    }
}
