/*
 * Lazily wraps a text value in one of two prefix and suffix pairs chosen by kind, then joins the
 * three parts with KeyBuilder.
 */
package app.callbacks2;

import strings.KeyBuilder;

import kotlin.jvm.functions.Function0;

public final class LocationLogThunk implements Function0 {
    public final int kind;
    public final String text;

    public LocationLogThunk(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        String prefix;
        String suffix;
        switch (this.kind) {
            case 0:
                prefix = "removeUnitFromVenue: locationInVenue = '";
                suffix = "'";
                break;
            // Every kind other than 0 uses the bracketed error form, so kinds 1 and 5 log the same
            // text.
            default:
                prefix = "fetchBreezeUrl[";
                suffix = "]: Error.";
                break;
        }
        return KeyBuilder.build(prefix, this.text, suffix);
    }
}
