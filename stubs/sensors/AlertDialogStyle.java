// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package sensors;

import android.content.ContextWrapper;

/** Whether the device may register the OS geofences of the sites: never here (no site data). */
public final class AlertDialogStyle {

    private AlertDialogStyle() {
    }

    public static boolean canRegisterGeofences(ContextWrapper context) {
        return false;
    }
}
