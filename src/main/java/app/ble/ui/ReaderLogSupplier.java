/*
 * Function0 that returns the reader-connection-closed log message for kind 0 and the email-subject
 * message for any other kind.
 */
package app.ble.ui;

import kotlin.jvm.functions.Function0;

public final class ReaderLogSupplier implements Function0 {
    public final int kind;
    public ReaderLogSupplier(int kind) {
        this.kind = kind;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ">>>>>HID +++++ onReaderConnectionClosed ++++++";
            default:
                return "createNewEmail: subject = null";
        }
    }
}
