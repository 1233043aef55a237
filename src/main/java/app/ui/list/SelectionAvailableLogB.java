/*
 * On invoke, formats the setSelection debug line by appending the captured allAvailable flag to a
 * fixed prefix with StringUtils.appendBool.
 */
package app.ui.list;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class SelectionAvailableLogB implements Function0 {
    public final /* synthetic */ boolean allAvailable;

    public SelectionAvailableLogB(boolean allAvailable) {
        this.allAvailable = allAvailable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return StringUtils.appendBool("setSelection: allAvailable = ", this.allAvailable);
    }
}
