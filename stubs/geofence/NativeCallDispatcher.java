// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package geofence;

/**
 * The SDK's native call dispatcher of a sensor: no native runtime is in this build, so dispatch
 * takes the call and answers null.
 */
public final class NativeCallDispatcher implements Runnable {
    private final NativeSensor sensor;

    public NativeCallDispatcher(NativeSensor sensor) {
        this.sensor = sensor;
    }

    public static Object dispatch(Object[] args, int selectorA, int selectorB, int selectorC) {
        return null;
    }

    @Override
    public void run() {
        dispatch(new Object[]{sensor}, 0, 0, (int) System.currentTimeMillis());
    }
}
