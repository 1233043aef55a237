/*
 * Produces a log text for the allSelected flag, only when invoke is called, by passing a fixed
 * label and the flag to StringUtils.appendBool and returning its result.
 */
package app.booking.ui;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class AllSelectedLogAction implements Function0 {
    public final boolean allSelected;

    public AllSelectedLogAction(final boolean allSelected) {
        this.allSelected = allSelected;
    }

    @Override
    public final Object invoke() {
        return StringUtils.appendBool("onSelectionRangeChanged: allSelected = ", this.allSelected);
    }
}
