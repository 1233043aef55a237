/*
 * Builds a log line on demand from a door opening result, a clicked preference or an ad hoc
 * extension fragment. The stored kind selects the cast.
 */
package app.connection;

import androidx.preference.Preference;

import strings.StringLogFormatter;

import com.assaabloy.mobilekeys.api.ble.OpeningResult;

import kotlin.jvm.functions.Function0;

import elrerel.NewAdHocExtensionFragment;

import app.network3.ListLogFormatter;

/**
 * Supplies a log message selected by {@code kind}, built from the captured {@code target}.
 */
public final class OpeningResultLog implements Function0 {

    public final int kind;
    public final Object target;

    public OpeningResultLog(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects an OpeningResult, 1 a Preference, and any other kind a
        // NewAdHocExtensionFragment.
        switch (kind) {
            case 0:
                return "onConnectionClosed: openingResult = " + (OpeningResult) this.target;
            case 1:
                Preference preference = (Preference) this.target;
                // A null preference is allowed and logs a null key instead of throwing.
                return StringLogFormatter.concat("onPreferenceClick: ", preference != null ? preference.getKey() : null);
            default:
                // The list is passed before the prefix, matching ListLogFormatter's parameter
                // order.
                return ListLogFormatter.appendList(((NewAdHocExtensionFragment) this.target).getAvailableAhus(), "setupUnit: availableAhus = ");
        }
    }
}
