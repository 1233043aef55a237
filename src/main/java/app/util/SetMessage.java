/*
 * Builds one of two log lines on demand, with kind set by the constructor used.
 */
package app.util;

import app.network3.TokenRefreshInterceptor;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class SetMessage implements Function0 {
    public final String text;
    public final Object value;

    public final int kind;

    public SetMessage(String input, Set decoded) {
        this.kind = 0;
        this.text = input;
        this.value = decoded;
    }

    @Override
    public final Object invoke() {
        // Kind 0 comes from the (String, Set) constructor; concatenation renders the set through
        // its toString, or "null". Kind 1 casts value to the interceptor and reports the text as
        // not connected.
        if (this.kind == 0) {
            return "ess: " + this.text + " => " + this.value;
        }
        return "requestInterceptor: [" + ((TokenRefreshInterceptor) this.value).getName() + "] " + this.text + " not connected.";
    }

    public SetMessage(TokenRefreshInterceptor requestInterceptor, String name) {
        this.kind = 1;
        this.value = requestInterceptor;
        this.text = name;
    }
}
