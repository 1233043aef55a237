/*
 * Returns Unit when the stored kind is 0 and a fixed failure message for any other kind, so 1, 2
 * and -1 all yield the same string.
 */
package app.calnolor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VCardLogThunk implements Function0 {
    public final int kind;

    public VCardLogThunk(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return "buildLocalUserProfileVCardData: Failed to build vCard data.";
        }
    }
}
