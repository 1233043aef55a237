/*
 * Supplies one of two log lines for a stored string: mode 0 labels it as a country code, and any
 * other mode labels it as a building name; StringLogFormatter formats both.
 */
package app.util;

import strings.StringLogFormatter;

import kotlin.jvm.functions.Function0;

/**
 * Lambda suppliers that construct log messages.
 */
public final class LogValueSupplier implements Function0<Object> {
    public final String value;
    public final int mode;

    public LogValueSupplier(String value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return StringLogFormatter.format("getLocationCountryIso: countryCode = ", value);
            default:
                return StringLogFormatter.format("setBuildingName: authBuilding = ", value);
        }
    }
}
