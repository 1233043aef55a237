package app.inject;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

/**
 * Captures an int and, on invoke, passes it with a setupAppLockListener prefix to
 * IntLogFormatter.concat, so the text is built only when asked for.
 */
public final class AppLockSupplier implements Function0 {
    public final int which;

    public AppLockSupplier(int which) {
        this.which = which;
    }

    @Override
    public final Object invoke() {
        return IntLogFormatter.concat(this.which, "setupAppLockListener: which = ");
    }
}
