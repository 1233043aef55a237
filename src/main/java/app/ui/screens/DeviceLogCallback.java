/*
 * Runs one of three actions on a single stored key, chosen by kind. Kind 0 calls a one-argument
 * function with 0. Kind 1 returns a log message naming a string key. Any other kind returns a
 * message describing a SmartDeviceInfo.
 */
package app.ui.screens;

import strings.StringLogFormatter;

import com.jalletia.one.facility.model.SmartDeviceInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeviceLogCallback implements Function0 {
    public final int kind;
    public final Object key;

    public DeviceLogCallback(Object key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ((Function1) this.key).invoke(0);
                return Unit.INSTANCE;
            }
            case 1: {
                return StringLogFormatter.concat("createLocationChangeListener: key = ", (String) this.key);
            }
            default:
                return "subscribeToRtdb: info = " + ((SmartDeviceInfo) this.key);
        }
    }
}
