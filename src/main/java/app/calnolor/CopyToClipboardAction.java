/*
 * Copies HTML-formatted text to a clipboard on demand. invoke converts the captured HTML string to
 * annotated text, places it on the given clipboard and shows a short toast that names the label.
 */
package app.calnolor;

import android.content.Context;
import android.widget.Toast;

import geometry.AnnotatedText;
import res.StringResIds;
import app.html.HtmlTextConverter;
import clipboard.TextClipboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CopyToClipboardAction implements Function0 {

    public final String text;

    public final TextClipboard clipboard;

    public final Context context;

    public final String label;

    public CopyToClipboardAction(String str, TextClipboard textClipboard, Context context, String str2) {
        this.text = str;
        this.clipboard = textClipboard;
        this.context = context;
        this.label = str2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str = this.text;
        // A null text makes the action a no-op: nothing is copied and no toast appears.
        if (str != null) {
            AnnotatedText annotatedText = HtmlTextConverter.htmlToAnnotatedString(str, null, 0L, null, 15);
            this.clipboard.setText(annotatedText);
            // The label is passed as the format argument of the resource string, and duration 0 is
            // Toast.LENGTH_SHORT.
            Toast.makeText(this.context, this.context.getString(StringResIds.value_copied_to_clipboard, this.label), 0).show();
        }
        return Unit.INSTANCE;
    }
}
