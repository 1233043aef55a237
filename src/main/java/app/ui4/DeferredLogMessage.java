/*
 * Produces a log message when invoked, from a subject whose type depends on kind. Kind 0 delegates
 * to OfficeCentreInfo.describe; any other kind prints a File.
 */
package app.ui4;

import android.net.Uri;

import com.jalletia.one.common.model.OfficeCentreInfo;
import com.jalletia.one.utils.InternalStorageContentProvider;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class DeferredLogMessage implements Function0 {
    // Selects which message invoke() builds.
    public final int kind;
    public final Object subject;

    public DeferredLogMessage(Object subject, int kind) {
        this.kind = kind;
        this.subject = subject;
    }

    @Override
    public final Object invoke() {
        // Every kind except 0 takes the default branch, so the subject must then be a File or
        // null, or the cast throws.
        Object subject = this.subject;
        switch (this.kind) {
            case 0:
                return OfficeCentreInfo.describe((OfficeCentreInfo) subject);
            default:
                File file = (File) subject;
                Uri uri = InternalStorageContentProvider.contentUri;
                return "onCreate: file = " + file;
        }
    }
}
