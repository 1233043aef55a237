/*
 * Returns a fixed message by kind: kind 0 gives the discard-temp-avatar text and every other kind
 * the updateQrPass error text.
 */
package app.inject;

import kotlin.jvm.functions.Function0;

public final class TempAvatarLogSupplier implements Function0 {
    // Selects the message returned by invoke().
    public final int kind;

    public TempAvatarLogSupplier(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "onDestroyView: discarding temp avatar path";
            default:
                return "getVelteMexCode: Error -> updateQrPass";
        }
    }
}
