/*
 * Function0 that does nothing and returns Unit, for callers that need an empty callback.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitLambda implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
