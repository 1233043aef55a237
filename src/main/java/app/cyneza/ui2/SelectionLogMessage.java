/*
 * Builds the ensureSelection log line only when invoked, appending the stored hasSelection flag to
 * its prefix with StringUtils.appendBool.
 */
package app.cyneza.ui2;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class SelectionLogMessage implements Function0 {

    public final boolean hasSelection;

    public SelectionLogMessage(boolean hasSelection) {
        this.hasSelection = hasSelection;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return StringUtils.appendBool("ensureSelection: hasSelection = ", this.hasSelection);
    }
}
