/*
 * Builds a debug message lazily: invoke picks the text by kind and casts the stored value to the
 * type that kind expects.
 */
package app.concierge;

import android.net.Uri;

import app.cache.disk.ListConcat;

import com.jalletia.one.obtavo.model.SpApplicationRequest;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ActivityResultSupplier implements Function0 {
    public final int kind;
    public final Object value;

    public ActivityResultSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects a Uri, kind 1 an SpApplicationRequest and any other kind a List. A value
        // of the wrong type fails with ClassCastException, while null passes the cast and prints
        // as "null".
        switch (this.kind) {
            case 0:
                return "camera result: " + (Uri) this.value;
            case 1:
                return "createNewApplication: request = " + (SpApplicationRequest) this.value;
            default:
                return ListConcat.concat("load: pages = ", (List) this.value);
        }
    }
}
