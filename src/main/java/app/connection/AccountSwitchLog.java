package app.connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Supplies {@link Unit} (kind 0) or the account switch log message (any other kind).
 */
public final class AccountSwitchLog implements Function0 {

    public final int kind;

    public AccountSwitchLog(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 yields Unit; every other value returns the account switch message.
        if (kind == 0) {
            return Unit.INSTANCE;
        }

        return "onAccountError: Switching back to previous account...";
    }
}
