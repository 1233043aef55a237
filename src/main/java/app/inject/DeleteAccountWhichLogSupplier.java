/*
 * Defers the deletion-listener log line: invoke() formats the stored which value with a fixed
 * prefix through IntLogFormatter.
 */
package app.inject;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

public final class DeleteAccountWhichLogSupplier implements Function0 {
    public final int which;

    @Override
    public final Object invoke() {
        return IntLogFormatter.format(this.which, "setupDeleteAccountListener: which = ");
    }

    public DeleteAccountWhichLogSupplier(int which) {
        this.which = which;
    }
}
