/*
 * Builds the configureTabs index log line lazily from a captured int, formatting it only on
 * invoke.
 */
package activities;

import kotlin.jvm.functions.Function0;
import strings.IntLogFormatter;

public final class TabIndexLogSupplier implements Function0 {
    public final int index;

    public TabIndexLogSupplier(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return IntLogFormatter.format(this.index, "configureTabs: index = ");
    }
}
