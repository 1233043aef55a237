/*
 * Builds one of two log messages from text: kind 0 quotes the location via KeyBuilder, and every
 * other kind formats the getInstallationId value message.
 */
package app.callbacks2;

import strings.StringLogFormatter;

import strings.KeyBuilder;

import kotlin.jvm.functions.Function0;

public final class UpdateUnitVenueLog implements Function0 {
    public final int kind;
    public final String text;

    public UpdateUnitVenueLog(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return KeyBuilder.concat("updateUnitVenue: location = '", this.text, "'");
            default:
                return StringLogFormatter.concat("getInstallationId: value = ", this.text);
        }
    }
}
