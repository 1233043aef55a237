/*
 * Returns a fixed log string chosen by kind, with no captured target to read.
 */
package app.account;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a log message selected by {@code kind}.
 */
public final class TokenRefreshLog implements Function0 {

    public final int kind;

    public TokenRefreshLog(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 gives the refresh message, and every other value gives the replenish one.
        if (kind == 0) {
            return "linkTenant: Refreshing authentication info...";
        }

        return "replenishVelteMexCodes: Replenished QR codes...";
    }
}
