package app.opc.ui;

import app.accountsetup.ObtaVoFragment;

import com.jalletia.one.profile.model.AccountInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Kind 0 passes the captured list to the captured callback; other kinds hand
 * the account's id to the captured target.
 */
public final class CallbackLambda implements Function0 {

    public final int kind;
    public final Object target;
    public final Object argument;

    public CallbackLambda(final int kind, final Object target, final Object argument) {
        this.kind       = kind;
        this.target     = target;
        this.argument   = argument;
    }

    @Override
    public Object invoke() {
        // Kind 0 needs a Function1 target and a List argument; every other kind needs an
        // ObtaVoFragment and an AccountInfo.
        switch (kind) {
            case 0: {
                ((Function1) target).invoke(
                        (List) argument);
                return Unit.INSTANCE;
            }
            // Kind 1 has no separate branch; it shares the default path.
            case 1:
            default: {
                ((ObtaVoFragment) target).observeProfile(
                        ((AccountInfo) argument).getId());
                return Unit.INSTANCE;
            }
        }
    }
}
