/*
 * Builds one of several log messages, or runs a callback, only when invoked. The kind given at
 * construction picks the branch, and the captured object is cast to the type that branch expects.
 * A kind that does not match the captured object's type fails with ClassCastException at invoke
 * time, not at construction.
 */
package app.concierge;

import android.graphics.Bitmap;

import surveys.QuestionnaireFragment;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import strings.StringLogFormatter;

import strings.AccountLogFormatter;

public final class FileAndBitmapLog implements Function0 {
    public final int kind;
    public final Object captured;

    public FileAndBitmapLog(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 expects a GeneralFeedbackFragment, 1 a Function0, 2 a QuestionnaireFragment, and
        // any other value a Bitmap.
        switch (this.kind) {
            case 0:
                File file = ((GeneralFeedbackFragment) this.captured).getPhotoFile();
                // A missing photo file passes null to the formatter instead of being dereferenced.
                return StringLogFormatter.format("processImageAsync: image: ", file != null ? file.getAbsolutePath() : null);
            case 1:
                ((Function0) this.captured).invoke();
                // Kind 1 runs the captured callback for its side effect and returns Unit rather
                // than text.
                return Unit.INSTANCE;
            case 2:
                return AccountLogFormatter.format("getQuestionnaire:             savedQid = ", ((QuestionnaireFragment) this.captured).getCachedOfficeCentreId());
            default:
                return "updateQrCode: qrBitmap = " + ((Bitmap) this.captured);
        }
    }
}
