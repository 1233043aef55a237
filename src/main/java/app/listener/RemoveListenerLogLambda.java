/*
 * Lazily supplies a fixed log message saying that a listener could not be removed.
 */
package app.listener;

import kotlin.jvm.functions.Function0;

public final class RemoveListenerLogLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "removeListener: Failed to remove listener.";
    }
}
