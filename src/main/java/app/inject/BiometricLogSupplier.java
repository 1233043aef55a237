package app.inject;

import kotlin.jvm.functions.Function0;

/**
 * Returns one of two fixed strings. Index 0 gives the fingerprint-enroll intent text, and every
 * other index, negatives included, gives the HID refresh-config text.
 */
public final class BiometricLogSupplier implements Function0 {
    public final int switching_field;

    public BiometricLogSupplier(int switching_field) {
        this.switching_field = switching_field;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return "enrollBiometrics: intentAction = android.settings.FINGERPRINT_ENROLL";
            default:
                return ">>>>>HID ==== refresh config";
        }
    }
}
