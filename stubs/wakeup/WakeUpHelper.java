// Stand-in for the NAO location SDK (com.telmeno.naosdk, not served): only the members the app
// calls or implements, written from its callers.
package wakeup;

/**
 * The wake-up monitoring of beacon regions. No beacon engine runs here: the exit checks never
 * fire, and the periods are what the app stored ("exit_period_job", "exit_area_time" in seconds;
 * -1 when unset).
 */
public class WakeUpHelper {
    public final String tag = "WakeUpHelper";
    public final SettingsStore settingsStore;
    public final SettingsStore settings;

    public WakeUpHelper(SettingsStore store) {
        settingsStore = store;
        settings = store;
    }

    public int getExitPeriod() {
        return settings.preferences.getInt("exit_period_job", -1);
    }

    public int getCheckExitDelay() {
        return settings.preferences.getInt("exit_area_time", -1);
    }

    public void setEnterTriggered(boolean triggered) {
        settings.regionState.edit().putBoolean("is_enter_trigged", triggered).apply();
    }

    public void setExitTriggered(boolean triggered) {
        settings.regionState.edit().putBoolean("is_exit_trigged", triggered).apply();
    }

    /** Drops the beacons not seen lately; returns whether any is still detected (none here). */
    public boolean refreshState() {
        return false;
    }

    public void refresh() {
    }

    public boolean shouldTriggerExit() {
        return false;
    }

    public boolean shouldTriggerExitMonitoringRegion() {
        return false;
    }

    public void stopMonitoring() {
        settings.detectedBeacons.edit().clear().apply();
        settings.lastSeenTimes.edit().clear().apply();
        settings.regionState.edit().clear().apply();
    }
}
