/*
 * Formats the stored text into one of two log messages: kind 0 gives the unit message, and any
 * other kind gives the getInstallationId message.
 */
package app.callbacks2;

import strings.StringLogFormatter;

import kotlin.jvm.functions.Function0;

public final class UnitOrInstallationIdLog implements Function0 {
    public final int kind;
    public final String text;

    public UnitOrInstallationIdLog(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StringLogFormatter.concat("textInputFieldUnit.afterTextChanged: unit = ", this.text);
            default:
                return StringLogFormatter.concat("getInstallationId: newId = ", this.text);
        }
    }
}
