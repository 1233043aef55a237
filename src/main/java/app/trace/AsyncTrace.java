/*
 * Forwards to android.os.Trace with the cookie or counter value as first argument; each begin
 * needs an end with the same name and cookie, and setCounter widens the int to Trace's long.
 */
package app.trace;

import android.os.Trace;

public final class AsyncTrace {
    public static void beginAsyncSection(int cookie, String methodName) {
        Trace.beginAsyncSection(methodName, cookie);
    }

    public static void endAsyncSection(int cookie, String methodName) {
        Trace.endAsyncSection(methodName, cookie);
    }

    public static boolean isTracingEnabled() {
        return Trace.isEnabled();
    }

    public static void setCounter(int counterValue, String counterName) {
        Trace.setCounter(counterName, counterValue);
    }
}
