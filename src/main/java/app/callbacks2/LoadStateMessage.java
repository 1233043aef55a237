/*
 * Holds one value and, on invoke, builds a log line from it, with the kind picking the message
 * prefix and the type the value is cast to. Every branch returns a String and none changes state.
 */
package app.callbacks2;

import com.jalletia.one.community.model.domain.ChatMessage;
import com.jalletia.one.community.model.domain.ChatPayload;
import com.jalletia.one.utils.LoginType;

import kotlin.jvm.functions.Function0;
import androidx.paging.LoadState;

/* Log message suppliers, selected by kind. */
public final class LoadStateMessage implements Function0 {

    /**
     * 0 formats a paging LoadState, 1 a chat message content, 2 a chat payload, and any other
     * value a login type. A mismatched value throws ClassCastException only when invoke runs.
     */
    public final int kind;
    public final Object value;

    public LoadStateMessage(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // String concatenation calls toString on the load state and writes the text "null"
                // when the value is null.
                return "loadStateFlow: loadState = " + (LoadState) value;
            }
            case 1: {
                ChatMessage.Content content = (ChatMessage.Content) value;
                StringBuilder sb = new StringBuilder();
                sb.append("ScreenContent: sentMessage = ");
                sb.append(content);
                return sb.toString();
            }
            case 2: {
                ChatPayload chatPayload = (ChatPayload) value;
                StringBuilder sb = new StringBuilder();
                sb.append("getChatSubjectsFlow:     latestPayload = ");
                sb.append(chatPayload);
                return sb.toString();
            }
            default: {
                LoginType loginType = (LoginType) value;
                StringBuilder sb = new StringBuilder();
                sb.append("handleLoginSuccess: loginType = ");
                sb.append(loginType);
                return sb.toString();
            }
        }
    }
}
