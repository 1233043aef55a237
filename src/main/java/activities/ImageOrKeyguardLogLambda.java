package activities;

import android.net.Uri;

import androidx.appcompat.widget.a1_2;

import app.security.crypto.CipherTextWrapper;

import kotlin.jvm.functions.Function0;

public final class ImageOrKeyguardLogLambda implements Function0 {
    public final Object arg;
    public final int kind;

    @Override
    public final Object invoke() {
        // Kind 0 formats a Uri. Every other kind concatenates the wrapper, so a null wrapper
        // prints "null".
        switch (this.kind) {
            case 0:
                return a1_2.b((Uri) this.arg, "setImage: image: ");
            default:
                return "enableKeyguard: wrapper = " + ((CipherTextWrapper) this.arg);
        }
    }

    public ImageOrKeyguardLogLambda(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }
}
