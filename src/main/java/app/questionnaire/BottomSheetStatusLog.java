/*
 * Log supplier that, on each invoke, formats the stored statusBarsTop value with the BottomSheet
 * label through IntLogFormatter.
 */
package app.questionnaire;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

public final class BottomSheetStatusLog implements Function0<Object> {
    public final int statusBarsTop;

    public BottomSheetStatusLog(int statusBarsTop) {
        this.statusBarsTop = statusBarsTop;
    }

    @Override
    public final Object invoke() {
        return IntLogFormatter.format(statusBarsTop, "BottomSheet: statusBarsTop = ");
    }
}
