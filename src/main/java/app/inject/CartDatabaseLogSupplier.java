/*
 * Zero-argument function whose result depends only on kind: kind 0 yields Unit and any other kind
 * yields a fixed database-name log line.
 */
package app.inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CartDatabaseLogSupplier implements Function0 {
    // Selects the value returned by invoke().
    public final int kind;

    public CartDatabaseLogSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return "provideCartDatabase: dbName = cart.db";
        }
    }
}
