/*
 * Builds on demand a message that pairs a source object with the text it covers in a Spanned,
 * taken from start inclusive to end exclusive.
 */
package app.html;

import android.text.Spanned;

import kotlin.jvm.functions.Function0;

public final class AnnotatedSpanMessage implements Function0 {
    public final Object source;
    public final Spanned receiver;
    public final int start;
    public final int end;

    public AnnotatedSpanMessage(Object source, Spanned spanned, int start, int end) {
        this.source = source;
        this.receiver = spanned;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke() {
        Spanned spanned = this.receiver;
        // Bounds must satisfy 0 <= start <= end <= length, or subSequence throws; for example,
        // start 2 and end 5 on "hello world" give "llo".
        CharSequence span = spanned.subSequence(this.start, this.end);
        return "toAnnotatedString: " + this.source + " -> \"" + span + "\"";
    }
}
