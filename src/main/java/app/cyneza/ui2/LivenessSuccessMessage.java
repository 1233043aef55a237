/*
 * Formats the liveness flag into a success log text when invoked; true yields openLiveness: state:
 * true Success.
 */
package app.cyneza.ui2;

import kotlin.jvm.functions.Function0;

public final class LivenessSuccessMessage implements Function0 {
    public final boolean success;

    public LivenessSuccessMessage(boolean success) {
        this.success = success;
    }

    @Override
    public final Object invoke() {
        return "openLiveness: state: " + this.success + " Success";
    }
}
