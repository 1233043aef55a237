/*
 * Supplies a fixed message for a failed token fetch; reading SessionCleaner.logger first forces
 * SessionCleaner to be initialized.
 */
package app.session;

import rx.EventChannel;

import kotlin.jvm.functions.Function0;

public final class TokenFetchFailureLog implements Function0 {
    @Override
    public final Object invoke() {
        EventChannel channel = SessionCleaner.logger;
        return "retrieveRegistrationToken: Failed to fetch token!";
    }
}
