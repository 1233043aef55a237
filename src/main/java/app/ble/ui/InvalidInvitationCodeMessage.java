package app.ble.ui;

import kotlin.jvm.functions.Function0;

/**
 * Selector 0 gives the log text; any other value gives an empty string.
 */
public final class InvalidInvitationCodeMessage implements Function0 {
    public final int selector;

    public InvalidInvitationCodeMessage(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        return selector == 0 ? ">>>>>HID endpointSetup failed: invalid invitation code" : "";
    }
}
