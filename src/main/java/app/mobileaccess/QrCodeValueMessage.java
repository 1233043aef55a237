/*
 * When invoked, combines the stored integer code with a fixed "getQrCode: code = " label through
 * IntLogFormatter.
 */
package app.mobileaccess;

import kotlin.jvm.functions.Function0;

import strings.IntLogFormatter;

public final class QrCodeValueMessage implements Function0 {
    public final int code;

    public QrCodeValueMessage(int code) {
        this.code = code;
    }

    @Override
    public final Object invoke() {
        return IntLogFormatter.concat(this.code, "getQrCode: code = ");
    }
}
