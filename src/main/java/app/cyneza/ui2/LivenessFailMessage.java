/*
 * Formats the liveness flag into a failure log text when invoked; false yields openLiveness:
 * state: false Fail.
 */
package app.cyneza.ui2;

import kotlin.jvm.functions.Function0;

public final class LivenessFailMessage implements Function0 {
    public final boolean success;

    public LivenessFailMessage(boolean success) {
        this.success = success;
    }

    @Override
    public final Object invoke() {
        return "openLiveness: state: " + this.success + " Fail";
    }
}
