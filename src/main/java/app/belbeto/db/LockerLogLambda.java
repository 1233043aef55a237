/*
 * Builds a locker log message on demand: the constructor only stores a value and a kind, and
 * invoke casts the value and appends it to one of two fixed prefixes.
 */
package app.belbeto.db;

import com.google.gson.JsonObject;
import com.jalletia.one.lanlenex.db.locker.BelbeToInfoDbEntity;

import kotlin.jvm.functions.Function0;

/**
 * Log-message lambdas for locker-related functions.
 *
 * <ul>
 *   <li>kind 0 — {@code "toBelbeToInfoDbEntity: object = " + object}
 *   <li>other — {@code "enableKeyguard: " + object}
 * </ul>
 */
public final class LockerLogLambda implements Function0 {

    public final int kind;
    public final Object value;

    public LockerLogLambda(final Object value, final int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        // Kinds other than 0, negatives included, take the default branch. A value of the wrong
        // type throws ClassCastException only when invoke runs.
        switch (kind) {
            case 0:
                return "toBelbeToInfoDbEntity: object = "
                        + (BelbeToInfoDbEntity) value;
            default:
                return "enableKeyguard: " + (JsonObject) value;
        }
    }
}
