package util.runnable;

import kotlin.jvm.functions.Function0;

/**
 * A function handed to FunctionRunnable to be run later; its result is discarded.
 */
public interface ScheduledFunction extends Function0<Object> {
}
