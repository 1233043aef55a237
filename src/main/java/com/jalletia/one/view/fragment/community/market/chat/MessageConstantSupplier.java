/*
 * Returns fixed values chosen by kind. Kinds 1 and 2 return constant log messages for an HCE
 * session opening and for an email client failure, and every other kind returns Unit.
 */
package com.jalletia.one.view.fragment.community.market.chat;

import app.util.IntentUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import rx.EventChannel;

public final class MessageConstantSupplier implements Function0 {
    public final int kind;

    public MessageConstantSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return ">>>>>HID +++++ onHceSessionOpened ++++++";
            case 2:
                // The static logger is read, but only the message string is returned.
                EventChannel logger = IntentUtils.logger;
                return "createNewEmail: Failed to open email client.";
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
