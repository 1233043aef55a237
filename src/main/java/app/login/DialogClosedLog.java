/*
 * Lazy supplier of a fixed log message; the string is returned only when invoke is called.
 */
package app.login;

import kotlin.jvm.functions.Function0;

public final class DialogClosedLog implements Function0 {
    @Override
    public final Object invoke() {
        return "setupLoginListener: alert dialog closed";
    }
}
