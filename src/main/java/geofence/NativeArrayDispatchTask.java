/*
 * Runnable that passes its NativeSensor, in a one-element array, to NativeArrayCallDispatcher with
 * two fixed codes and the current time cut to int.
 */
package geofence;

public final class NativeArrayDispatchTask implements Runnable {
    public final NativeSensor target;

    public NativeArrayDispatchTask(NativeSensor target) {
        this.target = target;
    }

    @Override
    public final void run() {
        Object[] args = new Object[]{this.target};
        NativeArrayCallDispatcher.dispatch(-157073926, 157073928, (int) System.currentTimeMillis(), args);
    }
}
