/*
 * A no-argument action whose behaviour depends on kind. Kind 0 hands the stored argument, cast to
 * OpcOrderRequest, to a Function1 receiver and returns Unit. Any other kind returns log text that
 * names a TokenRefreshInterceptor and carries a StreamResetException message.
 */
package app.community.screens;

import app.network3.TokenRefreshInterceptor;

import strings.MessageFormatter;

import com.jalletia.one.community.model.domain.OpcOrderRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared action whose behaviour is chosen by kind.
public final class StreamResetLogAction implements Function0 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public StreamResetLogAction(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Receiver and argument are cast according to kind, so a mismatched pair throws
        // ClassCastException at invoke.
        switch (this.kind) {
            case 0: {
                Function1 callback = (Function1) this.receiver;
                callback.invoke((OpcOrderRequest) this.argument);
                return Unit.INSTANCE;
            }
            default: {
                TokenRefreshInterceptor interceptor = (TokenRefreshInterceptor) this.receiver;
                String error = (String) this.argument;
                // Returns whatever MessageFormatter.concat produces from the four parts, not Unit.
                return MessageFormatter.concat("requestInterceptor: [", interceptor.getName(), "] StreamResetException -> ", error);
            }
        }
    }
}
