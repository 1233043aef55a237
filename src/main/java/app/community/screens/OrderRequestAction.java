/*
 * A single no-argument action whose behaviour depends on kind. Kind 0 passes the stored argument,
 * as an OpcOrderRequest, to a Function1 receiver and returns Unit. Any other kind returns log text
 * that names a TokenRefreshInterceptor and carries a SocketTimeoutException message.
 */
package app.community.screens;

import app.network3.TokenRefreshInterceptor;

import strings.MessageFormatter;

import com.jalletia.one.community.model.domain.OpcOrderRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared action whose behaviour is chosen by kind.
public final class OrderRequestAction implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public OrderRequestAction(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Receiver and argument must match kind; a mismatched pair fails with ClassCastException
        // when invoked.
        switch (this.kind) {
            case 0: {
                Function1 callback = (Function1) this.receiver;
                callback.invoke((OpcOrderRequest) this.argument);
                return Unit.INSTANCE;
            }
            default: {
                TokenRefreshInterceptor interceptor = (TokenRefreshInterceptor) this.receiver;
                String error = (String) this.argument;
                // Returns the result of MessageFormatter.concat on the four parts rather than
                // Unit.
                return MessageFormatter.concat("requestInterceptor: [", interceptor.getName(), "] SocketTimeoutException -> ", error);
            }
        }
    }
}
