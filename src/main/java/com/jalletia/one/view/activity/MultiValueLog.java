/*
 * Builds one of four messages by variant: a fragment tag, a VCard formatted name, a chat subject,
 * or the message of an exception raised while parsing JSON.
 */
package com.jalletia.one.view.activity;

import strings.StringLogFormatter;

import com.jalletia.one.community.model.domain.ChatSubject;

import ezvcard.VCard;

import kotlin.jvm.functions.Function0;

public final class MultiValueLog implements Function0 {
    public final int variant;
    public final Object value;

    public MultiValueLog(Object value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.value;
        switch (this.variant) {
            case 0:
                return StringLogFormatter.format("swapFragment: tag = ", (String) obj);
            case 1:
                return "buildVCardData: formattedName = " + ((VCard) obj).getFormattedName();
            case 2:
                return "ScreenContent: rtdb = " + ((ChatSubject) obj);
            default:
                // getMessage is used rather than the exception itself, so the exception type and
                // stack are not in the text. A null message is handed to the formatter as is.
                return StringLogFormatter.format("Error parsing response as Json. ", ((Exception) obj).getMessage());
        }
    }
}
