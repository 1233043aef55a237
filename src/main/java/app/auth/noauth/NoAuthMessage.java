/*
 * Holds the noAuth flag and builds a labelled line from it only when invoke is called.
 */
package app.auth.noauth;

import app.ble.ui.StringUtils;

import kotlin.jvm.functions.Function0;

public final class NoAuthMessage implements Function0 {
    public final boolean noAuth;

    public NoAuthMessage(boolean noAuth) {
        this.noAuth = noAuth;
    }

    @Override
    public final Object invoke() {
        // StringUtils.appendBool adds the boolean after the fixed label.
        return StringUtils.appendBool("hasNoAuthorizationHeader: noAuth = ", this.noAuth);
    }
}
