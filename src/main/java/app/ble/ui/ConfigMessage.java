package app.ble.ui;

import com.jalletia.mobileaccess.MobileAccessManager2;

import kotlin.jvm.functions.Function0;

/**
 * Reads the default configuration when invoked, so the message shows its current value.
 */
public final class ConfigMessage implements Function0 {
    @Override
    public final Object invoke() {
        return "instance: mConfig = " + MobileAccessManager2.Companion.getDefaultConfiguration();
    }
}
