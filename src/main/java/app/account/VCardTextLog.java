package app.account;

import strings.StringLogFormatter;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a log message for the captured text: a vCard (kind 0) or a QR code (any other kind).
 */
public final class VCardTextLog implements Function0 {

    public final String text;
    public final int kind;

    public VCardTextLog(String text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 labels the same text as a QR code; only the prefix differs.
        switch (kind) {
            case 0:
                return StringLogFormatter.concat("buildVCardData: vCard = ", text);
            default:
                return StringLogFormatter.concat("toQrByteArrayBitmap: QR = ", text);
        }
    }
}
