/*
 * Produces, only when invoked, the log message stating whether an in-app review is due, using a
 * flag captured at construction.
 */
package app.ui;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class InAppReviewLogSupplier implements Function0<String> {
    public final boolean $isDue;

    public InAppReviewLogSupplier(boolean isDue) {
        this.$isDue = isDue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final String invoke() {
        return StringUtils.appendBool("requestInAppReview: isDue = ", this.$isDue);
    }
}
