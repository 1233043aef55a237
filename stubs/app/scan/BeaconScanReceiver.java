// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package app.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The receiver of beacon scan results; it handles nothing here. */
public class BeaconScanReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
