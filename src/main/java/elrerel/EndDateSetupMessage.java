/*
 * Supplies, only when invoked, a fixed text about adding the end date click listener.
 */
package elrerel;

import kotlin.jvm.functions.Function0;

public final class EndDateSetupMessage implements Function0<Object> {
    @Override
    public Object invoke() {
        return "setupEndDate: adding click listener...";
    }
}
