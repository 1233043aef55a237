/*
 * Builds an int log line on demand: invoke() picks a prefix by kind and passes it with the stored
 * value to IntLogFormatter.format.
 */
package app.inject;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

public final class CountLogSupplier implements Function0 {
    // Selects the message prefix used by invoke().
    public final int kind;
    public final int value;

    public CountLogSupplier(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int value;
        String prefix;
        // Kind 0 picks the deletion-listener prefix; any other value, negative included, gets the
        // default prefix.
        switch (this.kind) {
            case 0:
                value = this.value;
                prefix = "setupCancelDeletionListener: which = ";
                break;
            default:
                value = this.value;
                prefix = "unreadCountunreadCount ";
                break;
        }
        return IntLogFormatter.format(value, prefix);
    }
}
