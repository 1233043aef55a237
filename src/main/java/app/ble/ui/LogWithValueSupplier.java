/*
 * Function0 that formats the stored int with a fixed label through IntLogFormatter; kind 0 picks
 * the HCE-session label, and any other kind picks the current-tab label.
 */
package app.ble.ui;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

public final class LogWithValueSupplier implements Function0 {
    public final int kind;
    public final int tabIndex;
    /**
     * The argument order is value first, kind second, while the fields are assigned in the reverse
     * order.
     */
    public LogWithValueSupplier(int tabIndex, int kind) {
        this.kind = kind;
        this.tabIndex = tabIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return IntLogFormatter.format(this.tabIndex, ">>>>>HID +++++ onHceSessionClosed ++++++");
            default:
                return IntLogFormatter.format(this.tabIndex, "SurveyListScreen: currentTab = ");
        }
    }
}
