/*
 * Builds one of three debug log texts on demand, chosen by kind, from the stored source object;
 * the formatting runs only when invoke is called.
 */
package app.cyneza.ui2;

import java.util.Date;

import app.network3.TokenRefreshInterceptor;
import auth.coroutines.ToStringHelpers;
import kotlin.jvm.functions.Function0;
import strings.KeyBuilder;

public final class DebugMessage implements Function0 {
    public final int kind;
    public final Object source;

    public DebugMessage(Object func, int kind) {
        this.kind = kind;
        this.source = func;
    }

    @Override
    public final Object invoke() {
        // kind and source must agree: 0 needs a MobileAccessFragment, 1 a TokenRefreshInterceptor,
        // and anything else a Date, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return "checkPendingActivation: init data = " + ((MobileAccessFragment) this.source).getConfigViewModel().getRepository().getInitializationResponse();
            case 1:
                return KeyBuilder.concat("setupAuthHeader: [", ((TokenRefreshInterceptor) this.source).getName(), "] adding authorization header...");
            default:
                return ToStringHelpers.concatDate("validateInputs: endDate = ", (Date) this.source);
        }
    }
}
