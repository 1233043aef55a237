/*
 * Returns a fixed result picked by mode when invoked: Unit for mode 0 and any unlisted mode, and a
 * fixed log message for modes 1 and 2.
 */
package app.callbacks2;

import app.session.UserPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import rx.EventChannel;

public final class ModeSwitchThunk implements Function0 {
    public final int mode;

    public ModeSwitchThunk(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return ">>>>HID Calling .mobileAccessManager.mobileKeys.endpointSetup";
            case 2:
                {
                    EventChannel eventChannel = UserPrefs.logger;
                    return "setEmergencyBroadcastInfo: Failed to store value.";
                }
            // Negative modes and modes of 3 and above end here and yield Unit, just like mode 0.
            default:
                return Unit.INSTANCE;
        }
    }
}
