/*
 * Lazy log-message supplier. Kind 0 prints arg as the Uri for setImage, and every other kind
 * prints it as a CipherTextWrapper for enableKeyguard; nothing is formatted until invoke runs.
 */
package activities;

import android.net.Uri;

import app.security.crypto.CipherTextWrapper;

import kotlin.jvm.functions.Function0;

public final class ImageOrKeyguardLogLambda implements Function0 {
    public final Object arg;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "setImage: image: " + (Uri) this.arg;
            default:
                return "enableKeyguard: wrapper = " + ((CipherTextWrapper) this.arg);
        }
    }

    public ImageOrKeyguardLogLambda(Object arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }
}
