package app.inject;

import strings.IntLogFormatter;

import kotlin.jvm.functions.Function0;

public final class CountLogSupplier implements Function0 {
    // Selects the message prefix used by invoke().
    public final int kind;
    public final int value;

    /**
     * Argument order is value first, kind second.
     */
    public CountLogSupplier(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i;
        String str;
        switch (this.kind) {
            case 0:
                i = this.value;
                str = "setupCancelDeletionListener: which = ";
                break;
            default:
                i = this.value;
                // Any kind other than 0 uses this unread-count prefix.
                str = "unreadCountunreadCount ";
                break;
        }
        return IntLogFormatter.format(i, str);
    }
}
