package activities;

import android.net.Uri;

import androidx.appcompat.widget.a1_2;

import kotlin.jvm.functions.Function0;

public final class UriLogLambda implements Function0 {
    public final Uri uri;
    public final int kind;

    @Override
    public final Object invoke() {
        // Kind 0 labels a gallery result and any other kind labels the cropper's uri; both use the
        // same uri.
        switch (this.kind) {
            case 0:
                return a1_2.b(this.uri, "gallery result: ");
            default:
                return a1_2.b(this.uri, "registerImageChooser: imageCropper: uri = ");
        }
    }

    public UriLogLambda(Uri uri, int i) {
        this.kind = i;
        this.uri = uri;
    }
}
