/*
 * Builds one of two log messages from text: kind 0 wraps the selected unit number in single quotes
 * via KeyBuilder, and any other kind uses the clearOldInstallationIds prefix.
 */
package app.callbacks2;

import strings.StringLogFormatter;

import strings.KeyBuilder;

import kotlin.jvm.functions.Function0;

public final class UnitVenueSelectionLog implements Function0 {
    public final int kind;
    public final String text;

    public UnitVenueSelectionLog(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return KeyBuilder.concat("updateUnitVenue: selectedUnitNumber = '", this.text, "'");
            default:
                return StringLogFormatter.concat("clearOldInstallationIds: removing ", this.text);
        }
    }
}
