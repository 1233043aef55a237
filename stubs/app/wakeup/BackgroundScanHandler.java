// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package app.wakeup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The receiver whose name is stored as the background scan's target; it handles nothing here. */
public class BackgroundScanHandler extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
