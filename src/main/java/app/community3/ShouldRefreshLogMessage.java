/*
 * Builds the fragment-result log line for the shouldRefresh flag only when invoke runs, appending
 * the boolean to a fixed label.
 */
package app.community3;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class ShouldRefreshLogMessage implements Function0 {
    public final boolean $message;

    public ShouldRefreshLogMessage(boolean shouldRefresh) {
        this.$message = shouldRefresh;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return StringUtils.concat("fragmentResultListener: shouldRefresh = ", this.$message);
    }
}
