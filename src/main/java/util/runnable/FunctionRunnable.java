/*
 * Runs a Function0 as a Runnable, discarding its return value.
 */
package util.runnable;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnable implements Runnable {
    public final Function0 function;

    /**
     * ScheduledFunction is stored in the Function0 field, so it must be a Function0.
     */
    public FunctionRunnable(ScheduledFunction function0) {
        this.function = function0;
    }

    @Override
    public final void run() {
        this.function.invoke();
    }
}
