package app.calnolor.paging;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 and 1 return Unit; any other kind returns the onBusy log message.
 */
public final class UnitOrMessageLambda implements Function0 {

    public final int kind;

    public UnitOrMessageLambda(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 1 are separate cases with the same result; every other kind, including
        // negatives, yields the message.
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return "setCurrentAccount: onBusy...";
        }
    }
}
