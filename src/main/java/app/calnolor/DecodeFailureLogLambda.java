/*
 * Supplies a fixed log message reporting that the offline payment screen could not decode its
 * image.
 */
package app.calnolor;

import kotlin.jvm.functions.Function0;

public final class DecodeFailureLogLambda implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "OfflinePaymentScreen: Failed to decode image.";
    }
}
