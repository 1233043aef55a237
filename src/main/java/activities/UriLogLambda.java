/*
 * Lazy log-message supplier for a Uri. Kind 0 labels it a gallery result and other kinds an
 * image-cropper uri; a null Uri prints as "null" through string concatenation.
 */
package activities;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

public final class UriLogLambda implements Function0 {
    public final Uri uri;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "gallery result: " + this.uri;
            default:
                return "registerImageChooser: imageCropper: uri = " + this.uri;
        }
    }

    public UriLogLambda(Uri uri, int kind) {
        this.kind = kind;
        this.uri = uri;
    }
}
