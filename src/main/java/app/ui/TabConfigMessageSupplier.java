/*
 * Returns the same fixed setSelectedLocation log message on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class TabConfigMessageSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return "setSelectedLocation: configuring tabs...";
    }
}
