/*
 * A Function0 whose invoke does nothing except return Unit, for places that require an action.
 */
package app.obtavo.concierge;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
