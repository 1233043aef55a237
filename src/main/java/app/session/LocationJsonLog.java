/*
 * Deferred log text chosen by kind: 0 joins a prefix with a JSON string, and any other kind
 * formats a restored ArrayList after its prefix.
 */
package app.session;

import app.network3.ListLogFormatter;
import app.view.bridge.JalletiaActivity;

import strings.StringLogFormatter;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class LocationJsonLog implements Function0 {
    public final int kind;
    public final Serializable value;

    public LocationJsonLog(int kind, Serializable value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Serializable value = this.value;
        switch (kind) {
            // The cast requires a String for kind 0; a non-null value of another type throws here.
            case 0: return StringLogFormatter.concat("selectedLocation [get]: json = ", (String) value);
            default:
                int i = JalletiaActivity.DEFAULT_VALUE;
                // The argument order is list first and prefix second, the reverse of concat above.
                return ListLogFormatter.appendList((ArrayList) value, "onRestoreFragment: restored = ");
        }
    }
}
