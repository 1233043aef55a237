/*
 * Builds a log line on demand about whether Play Services is available for an in-app review. The
 * flag is fixed when the supplier is constructed.
 */
package app.ui;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class InAppReviewAvailabilitySupplier implements Function0<String> {
    public final boolean $isAvailable;

    public InAppReviewAvailabilitySupplier(boolean isAvailable) {
        this.$isAvailable = isAvailable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        return StringUtils.appendBool("requestInAppReview: isPlayServicesAvailable = ", this.$isAvailable);
    }
}
