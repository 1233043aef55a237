/*
 * Builds one of two log strings from the stored object. Tag 0 treats it as the Flow returned by
 * fetching tab data. Any other tag treats it as a gallery image URI. If the object is the wrong
 * type for its tag, the cast fails.
 */
package app.community3;

import android.net.Uri;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;

public final class TabResultSupplier implements Function0 {
    public final int $tag;
    public final Object $tmp0;

    public TabResultSupplier(Object obj, int i) {
        this.$tag = i;
        this.$tmp0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$tag) {
            case 0: return "fetchTabData: result = " + (Flow) this.$tmp0;
            default: return "registerImageChooser: galleryPicker: uri = " + (Uri) this.$tmp0;
        }
    }
}
