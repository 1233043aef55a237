/*
 * Returns a message that describes a Parcelable target: kind 0 treats it as a QrCode, and any
 * other kind treats it as an Intent. Both messages rely on the target's toString, and a wrong type
 * throws ClassCastException on the cast.
 */
package app.mobileaccess;

import android.content.Intent;
import android.os.Parcelable;

import com.jalletia.one.qr.model.QrCode;

import kotlin.jvm.functions.Function0;

public final class ImageIntentMessage implements Function0 {
    public final int kind;
    public final Parcelable target;

    public ImageIntentMessage(Parcelable parcelable, int kind) {
        this.kind = kind;
        this.target = parcelable;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "getQrCode: velteMexCode = " + ((QrCode) this.target);
            default:
                return "ImagePicker.parseResult: intent = " + ((Intent) this.target);
        }
    }
}
