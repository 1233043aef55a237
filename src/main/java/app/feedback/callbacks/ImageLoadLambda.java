package app.feedback.callbacks;

import android.net.Uri;

import app.cache.disk.ListConcat;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Log-message builder: kind 0 describes the picked image URI, any other kind lists the loaded
 * instances.
 */
public final class ImageLoadLambda implements Function0 {
    public final int kind;
    public final Object value;

    /**
     * Note the argument order: value comes before kind, unlike the other kind-switched lambdas.
     */
    public ImageLoadLambda(final Object value, final int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 requires a Uri value and every other kind a List; a mismatch throws
            // ClassCastException.
            case 0: return "processImageAsync: image: " + (Uri) value;
            default: return ListConcat.concatWithList("load: instances = ", (List) value);
        }
    }
}
