package app.verification;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Passed to LazyFactory.create, which only takes its class name to name the logger.
 * The kind selects nothing yet; every kind yields Unit.INSTANCE.
 */
public final class VerificationVmLambda implements Function0 {
    public final int kind;

    public VerificationVmLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
