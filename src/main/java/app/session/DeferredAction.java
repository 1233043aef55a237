/*
 * Deferred task chosen by kind: 0 builds a getType log line from a path, 1 runs a wrapped
 * Function0, and any other kind builds a setupBiometrics line from a JsonObject.
 */
package app.session;

import android.net.Uri;

import strings.StringLogFormatter;

import com.google.gson.JsonObject;
import com.jalletia.one.utils.InternalStorageContentProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final Object value;
    public final int kind;

    public DeferredAction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.value;
        // value must match the kind: a String for 0, a Function0 for 1, a JsonObject otherwise. A
        // non-null value of another type fails at its cast.
        switch (kind) {
            case 0:
                Uri uri = InternalStorageContentProvider.contentUri;
                return StringLogFormatter.concat("getType: path = ", (String) value);
            case 1:
                ((Function0) value).invoke();
                return Unit.INSTANCE;
            // Concatenation uses the object's toString, and a null value yields the text null.
            default: return "setupBiometrics: " + (JsonObject) value;
        }
    }
}
