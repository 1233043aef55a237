/*
 * Builds one of two log lines on demand, with kind set by the constructor used.
 */
package app.util;

import app.network3.TokenRefreshInterceptor;

import strings.MessageFormatter;

import kotlin.jvm.functions.Function0;

public final class EncodingIntMessage implements Function0 {
    public final String text;
    public final Object value;

    public final int kind;

    public EncodingIntMessage(String input, Integer decoded) {
        this.kind = 0;
        this.text = input;
        this.value = decoded;
    }

    @Override
    public final Object invoke() {
        // Kind 0 comes from the (String, Integer) constructor; concatenation prints the Integer as
        // digits, or "null" when it is null. Kind 1 casts value to the interceptor and reports a
        // CancellationException with the text.
        if (this.kind == 0) {
            return "ei: " + this.text + " => " + this.value;
        }
        return MessageFormatter.concat("requestInterceptor: [", ((TokenRefreshInterceptor) this.value).getName(), "] CancellationException -> ", this.text);
    }

    public EncodingIntMessage(TokenRefreshInterceptor requestInterceptor, String name) {
        this.kind = 1;
        this.value = requestInterceptor;
        this.text = name;
    }
}
