/*
 * Builds a log line only when invoke runs, by passing a fixed prefix and the stored flag to
 * StringUtils.appendBool.
 */
package app.calnolor;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class HistoryStateLogger implements Function0 {
    public final boolean isHistory;

    public HistoryStateLogger(boolean isHistory) {
        this.isHistory = isHistory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return StringUtils.appendBool("CalnoLorDetailsScreen: isHistory = ", this.isHistory);
    }
}
