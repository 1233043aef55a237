package app.logmsg;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 returns the whitelist log message; any other kind returns Unit.
 */
public final class WhitelistLogLambda implements Function0 {

    public final int kind;

    public WhitelistLogLambda(final int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only kind 0 yields a message; every other value, including negatives, yields
        // Unit.INSTANCE.
        switch (kind) {
            case 0:
                return "isWhitelisted: matchSubdomain = true";
            default:
                return Unit.INSTANCE;
        }
    }
}
