package app.inject;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 whose invoke always returns the same fixed failure message.
 */
public final class FingerprintEnrollFailureSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return "Failed to launch android.settings.FINGERPRINT_ENROLL.";
    }
}
