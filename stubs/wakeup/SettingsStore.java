// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package wakeup;

import android.content.Context;
import android.content.SharedPreferences;

/** The preference files that the wake-up monitoring keeps its beacons and region state in. */
public class SettingsStore {
    public final SharedPreferences preferences;
    public final SharedPreferences detectedBeacons;
    public final SharedPreferences lastSeenTimes;
    public final SharedPreferences regionState;

    public SettingsStore(Context context) {
        preferences = context.getSharedPreferences("naosdk_wake_up_settings", Context.MODE_PRIVATE);
        detectedBeacons = context.getSharedPreferences("naosdk_wake_up_detected_beacons", Context.MODE_PRIVATE);
        lastSeenTimes = context.getSharedPreferences("naosdk_wake_up_last_seen", Context.MODE_PRIVATE);
        regionState = context.getSharedPreferences("naosdk_wake_up_region_state", Context.MODE_PRIVATE);
    }
}
