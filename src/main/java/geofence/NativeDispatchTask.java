/*
 * Runnable handing its NativeSensor in a one-element array to NativeCallDispatcher, with two fixed
 * codes and the current time truncated to int.
 */
package geofence;

public final class NativeDispatchTask implements Runnable {
    public final NativeSensor target;

    public NativeDispatchTask(NativeSensor target) {
        this.target = target;
    }

    @Override
    public final void run() {
        NativeCallDispatcher.dispatch(new Object[]{this.target}, -1626199375, 1626199376, (int) System.currentTimeMillis());
    }
}
