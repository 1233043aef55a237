/*
 * Produces one of three messages by kind: a quoted URL from a URLSpan, an upload-failure text
 * followed by a Resource's message, or a StateFlow's string form. The target is cast to the kind's
 * type, so a mismatch throws ClassCastException.
 */
package app.html;

import android.text.style.URLSpan;

import com.jalletia.common.model.Resource;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.StateFlow;

import strings.StringLogFormatter;

import strings.MessageFormatter;

public final class UrlSpanMessage implements Function0 {
    public final int kind;
    public final Object target;

    public UrlSpanMessage(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MessageFormatter.concat("toAnnotatedString: url = \"", ((URLSpan) this.target).getURL(), "\"");
            case 1:
                // The Resource message follows a newline, so it starts on its own line.
                return StringLogFormatter.concat("uploadPictureToBackend: Failed to upload file.\n", ((Resource) this.target).getMessage());
            default:
                return "subscribeToRtdb: flow = " + ((StateFlow) this.target);
        }
    }
}
