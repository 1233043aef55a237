/*
 * Returns one of two constant log strings without capturing anything: kind 0 gives the
 * afterGetCurrentAccount banner, and every other kind gives the registerBarcodeScanner line.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class StaticLogSupplier implements Function0<Object> {
    // Selects which of the merged lambdas runs.
    public final int kind;

    public StaticLogSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.kind != 0) {
            return "registerBarcodeScanner: onAccountListFetched";
        }
        return "afterGetCurrentAccount: ============================";
    }
}
