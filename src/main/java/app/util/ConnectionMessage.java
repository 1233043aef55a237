/*
 * Builds one of two log lines on demand, with the constructor used deciding which through kind.
 */
package app.util;

import app.network3.TokenRefreshInterceptor;

import strings.MessageFormatter;

import kotlin.jvm.functions.Function0;

public final class ConnectionMessage implements Function0 {
    public final String text;
    public final Object value;

    public final int kind;

    public ConnectionMessage(String input, String decoded) {
        this.kind = 0;
        this.text = input;
        this.value = decoded;
    }

    @Override
    public final Object invoke() {
        // Kind 0 comes from the string constructor and gives the "ess: encoded ... => ..." line.
        // Kind 1 comes from the interceptor constructor and names the interceptor and text, ending
        // with the NoConnectionIoException notice.
        if (this.kind == 0) {
            return MessageFormatter.concat("ess: encoded ", this.text, " => ", (String) this.value);
        }
        // This cast holds only for kind 1, where value was set from a TokenRefreshInterceptor.
        return "requestInterceptor: [" + ((TokenRefreshInterceptor) this.value).getName() + "] " + this.text + "  Throwing NoConnectionIoException...";
    }

    public ConnectionMessage(TokenRefreshInterceptor requestInterceptor, String name) {
        this.kind = 1;
        this.value = requestInterceptor;
        this.text = name;
    }
}
