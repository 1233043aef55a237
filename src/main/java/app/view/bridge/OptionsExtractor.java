/*
 * Reads the scanner options parcelable stored in a bundle under the EXTRA_OPTIONS key.
 */
package app.view.bridge;

import android.os.Bundle;

import com.jalletia.one.viewxt.BarcodeScannerActivity;

public final class OptionsExtractor {

    public static BarcodeScannerActivity.Options getOptions(Bundle bundle) {
        // This typed getParcelable overload exists from Android API 33; it returns null when the
        // key is absent.
        return bundle.getParcelable("EXTRA_OPTIONS", BarcodeScannerActivity.Options.class);
    }
}
