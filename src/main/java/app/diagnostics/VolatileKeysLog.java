package app.diagnostics;

import java.util.ArrayList;

import app.network3.ListLogFormatter;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the log message listing the volatile keys removed when clearing all preferences.
 */
public final class VolatileKeysLog implements Function0 {

    public final ArrayList volatileKeys;

    public VolatileKeysLog(ArrayList volatileKeys) {
        this.volatileKeys = volatileKeys;
    }

    @Override
    public final Object invoke() {
        // The list is stored uncopied and read only on invoke, so changes made before then show in
        // the message.
        return ListLogFormatter.appendList(volatileKeys, "clearAll: volatileKeys = ");
    }
}
