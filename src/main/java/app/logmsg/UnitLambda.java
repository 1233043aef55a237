/*
 * Supplies Kotlin's Unit singleton as a zero-argument function result; the stored kind selects a
 * switch branch, but both branches return the same object.
 */
package app.logmsg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * No-op lambda; every kind returns Unit.
 */
public final class UnitLambda implements Function0 {

    public final int kind;

    public UnitLambda(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
