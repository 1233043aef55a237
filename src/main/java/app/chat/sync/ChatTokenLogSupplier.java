/*
 * Pairs a text value with a case index. invoke hands the text to StringLogFormatter.format under
 * one of two fixed prefixes.
 */
package app.chat.sync;

import strings.StringLogFormatter;

import kotlin.jvm.functions.Function0;

public final class ChatTokenLogSupplier implements Function0 {
    public final int switching_field;
    public final String text;

    public ChatTokenLogSupplier(String str, int i) {
        this.switching_field = i;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        // Only index 0 selects the chat-token prefix. Any other index, negative ones included,
        // falls to the adjustInitialTime prefix.
        switch (this.switching_field) {
            case 0:
                return StringLogFormatter.format("getChatMessagesFlow: chatToken => ", this.text);
            default:
                return StringLogFormatter.format("adjustInitialTime: origHour = ", this.text);
        }
    }
}
