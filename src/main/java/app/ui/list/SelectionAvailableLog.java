/*
 * On invoke, formats the processSelection debug line by appending the captured allAvailable flag
 * to a fixed prefix with StringUtils.appendBool.
 */
package app.ui.list;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class SelectionAvailableLog implements Function0 {
    public final /* synthetic */ boolean allAvailable;

    public SelectionAvailableLog(boolean allAvailable) {
        this.allAvailable = allAvailable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return StringUtils.appendBool("processSelection: allAvailable = ", this.allAvailable);
    }
}
