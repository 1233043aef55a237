/*
 * Background runnable that waits in proportion to the fragment's attempt count, then hands the
 * fragment and token to a TokenRunnable on the main-thread executor.
 */
package app.ble.ui;

import com.jalletia.mobileaccess.MobileAccessActivationFragment;

import app.resources2.AppExecutors;

import kotlin.Lazy;

public final class DelayedEndpointTask implements Runnable {
    public final MobileAccessActivationFragment activity;
    public final String token;
    public DelayedEndpointTask(MobileAccessActivationFragment activity, String token) {
        this.activity = activity;
        this.token = token;
    }
    @Override
    public final void run() {
        try {
            MobileAccessActivationFragment fragment = this.activity;
            // The delay is attemptCount × 3000 ms, so 3 attempts wait 9000 ms and a count of 0
            // posts at once.
            Thread.sleep(fragment.getAttemptCount() * 3000L);
            Lazy<AppExecutors> lazy = AppExecutors.lazyInstance;
            AppExecutors.Accessor.getInstance().mainThread.execute(new TokenRunnable(fragment, this.token));
        }
        catch (Throwable throwable) {
            // Any failure, including an InterruptedException from the sleep, is rethrown unchanged
            // rather than wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T erases to Throwable, so the cast checks nothing and the original object is thrown; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
