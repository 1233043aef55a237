/*
 * Produces a log line naming the stored activation request, turned into text by string
 * concatenation only when invoked.
 */
package app.ble.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigureMessage implements Function0 {
    public final ActivationRequest configuration;

    public ConfigureMessage(ActivationRequest configuration) {
        this.configuration = configuration;
    }

    @Override
    public final Object invoke() {
        return "configure: configuration = " + this.configuration;
    }
}
