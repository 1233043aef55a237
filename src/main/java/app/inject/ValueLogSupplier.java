/*
 * Builds a log line lazily from the stored value, with the value type and prefix fixed by kind: 0
 * formats a String path, 1 joins a VCard's email list, 2 appends an InitializationResponse.
 */
package app.inject;

import com.jalletia.one.config.model.InitializationResponse;

import strings.StringLogFormatter;

import app.cache.disk.ListConcat;

import androidx.biometric.BiometricPrompt;

import ezvcard.VCard;

import kotlin.jvm.functions.Function0;

public final class ValueLogSupplier implements Function0 {
    // Selects the message returned by invoke().
    public final int kind;
    public final Object value;

    public ValueLogSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each case casts value to its own type, so a value stored for another kind throws
        // ClassCastException when invoke() runs.
        switch (this.kind) {
            case 0:
                return StringLogFormatter.format("observeAvatar: path = ", (String) this.value);
            case 1:
                return ListConcat.concatWithList("buildVCardData: emails = ", ((VCard) this.value).getEmails());
            case 2:
                return "initialize: cached = " + ((InitializationResponse) this.value);
            // Any kind other than 0 to 2 expects a BiometricPrompt.AuthenticationResult.
            default:
                return "AuthenticationCallback.onAuthenticationSucceeded: result = " + ((BiometricPrompt.AuthenticationResult) this.value);
        }
    }
}
