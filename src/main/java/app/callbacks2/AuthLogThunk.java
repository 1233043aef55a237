/*
 * Lazily yields a fixed result chosen by an integer kind: Unit for kind 0, a connectivity-manager
 * failure message for kind 1, and an access-token message otherwise.
 */
package app.callbacks2;

import app.util.NetworkMonitor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AuthLogThunk implements Function0 {
    public final int kind;

    public AuthLogThunk(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                {
                    NetworkMonitor.ConnectionChecker connectionChecker = NetworkMonitor.ConnectionChecker;
                    return "start: Unable to get ConnectivityManager.";
                }
            // Every kind other than 0 or 1 lands here, so kinds 2 and 7 both return this text.
            default:
                return "authenticate: access token not needed";
        }
    }
}
