/*
 * Supplies a log value chosen by selector: 0 gives the invalid-invitation text, 1 the
 * login-error-dialog-closed text, and 2 or any other value Kotlin's Unit.
 */
package app.ble.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvitationMessage implements Function0 {
    public final int selector;

    public InvitationMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch(selector) {
            case 0: return ">>>>HID Invalid Invitation Code";
            case 1: return "showLoginErrorDialog: alert dialog closed";
            case 2: return Unit.INSTANCE;
            default: return Unit.INSTANCE;
        }
    }
}
