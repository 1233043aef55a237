/*
 * Supplies a fixed message about a failed token decryption; reading UserPrefs.logger first forces
 * UserPrefs to be initialized.
 */
package app.session;

import rx.EventChannel;

import kotlin.jvm.functions.Function0;

public final class FakeTokenDecryptFailureLog implements Function0 {
    @Override
    public final Object invoke() {
        EventChannel channel = UserPrefs.logger;
        return "fakeFirebaseToken: Failed to decrypt value.";
    }
}
