/*
 * Passes wake-up registration results to a wrapped listener after trying to start the owner's
 * background beacon scan. It folds the SDK status and the scan outcome into one status and one
 * message. When a scan was started and coverage has been triggered, it also signals beacon-area
 * entry to the stored wake-up notifier.
 */
package app.location;

import com.telmeno.naosdk.api.external.NAOWakeUpNotifier;
import com.telmeno.naosdk.api.external.NAOWakeUpRegistrationListener;
import com.telmeno.naosdk.api.external.TNAOWAKEUP_REGISTER_STATUS;
import com.telmeno.naosdk.controllers.AndroidCoverageService;

public final class RegistrationStatusForwarder implements NAOWakeUpRegistrationListener {
    /**
     * owner supplies the scan start and the context. listener may be null, in which case the scan
     * is still attempted but nothing is reported.
     */
    public final WakeUpScanManager owner;
    public final NAOWakeUpRegistrationListener listener;

    public RegistrationStatusForwarder(final WakeUpScanManager owner, final NAOWakeUpRegistrationListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onStatusChanged(final TNAOWAKEUP_REGISTER_STATUS status, final String message) {
        TNAOWAKEUP_REGISTER_STATUS reportedStatus = TNAOWAKEUP_REGISTER_STATUS.REGISTERED;
        String info;
        int geofences_events;
        // geofences_events is 1 only for REGISTERED. Any other status keeps its message as a line
        // prefix in info.
        if (status == reportedStatus) {
            info = "";
            geofences_events = 1;
        } else {
            info = message + "\n";
            geofences_events = 0;
        }
        WakeUpScanManager manager = owner;
        // This runs on every callback, before the null check on the listener.
        boolean locationBackgroundScanRegistered = manager.startBackgroundScan();
        NAOWakeUpRegistrationListener target = this.listener;
        if (target != null) {
            StringBuilder builder;
            String suffix;
            // There are four outcomes. Registered with a scan gives REGISTERED plus a sites
            // suffix, and neither gives REGISTER_ERROR. A scan alone gives
            // REGISTERED_SITES_EVENTS, and registration alone gives REGISTERED_GEOFENCES_EVENTS
            // with a Bluetooth hint.
            if (geofences_events != 0 && locationBackgroundScanRegistered) {
                builder = new StringBuilder();
                builder.append(info);
                builder.append(message);
                suffix = " - site events registered!";
                builder.append(suffix);
            } else if (geofences_events == 0 && !locationBackgroundScanRegistered) {
                reportedStatus = TNAOWAKEUP_REGISTER_STATUS.REGISTER_ERROR;
                builder = new StringBuilder();
                builder.append(info);
                builder.append(message);
            } else {
                if (locationBackgroundScanRegistered) {
                    reportedStatus = TNAOWAKEUP_REGISTER_STATUS.REGISTERED_SITES_EVENTS;
                    builder = new StringBuilder();
                    builder.append(info);
                    builder.append(message);
                    suffix = "\n- Only Sites events will be send";
                } else {
                    reportedStatus = TNAOWAKEUP_REGISTER_STATUS.REGISTERED_GEOFENCES_EVENTS;
                    builder = new StringBuilder();
                    builder.append(info);
                    builder.append(message);
                    suffix = "\nSite events registration issue, try turning on bluetooth on your device \n- Only Geofences events will be send";
                }
                builder.append(suffix);
            }
            target.onStatusChanged(reportedStatus, builder.toString());
            // getWakeUpNotifier builds a new instance by reflection on each call. The null check
            // and the onEnterBeaconArea call therefore use two separate notifier objects.
            if (locationBackgroundScanRegistered && AndroidCoverageService.isCoverageTriggered()
                    && WakeUpScanManager.getWakeUpNotifier(manager.context) != null) {
                NAOWakeUpNotifier notifier = WakeUpScanManager.getWakeUpNotifier(manager.context);
                notifier.onEnterBeaconArea();
            }
        }
    }
}
