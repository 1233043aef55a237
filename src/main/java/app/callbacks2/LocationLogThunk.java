package app.callbacks2;

import strings.KeyBuilder;

import kotlin.jvm.functions.Function0;

/**
 * Puts the text between a prefix and suffix chosen by kind. Kind 0 quotes a venue location; any
 * other kind reports a fetchBreezeUrl error.
 */
public final class LocationLogThunk implements Function0 {
    public final int kind;
    public final String text;

    public LocationLogThunk(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        String str;
        String str2;
        switch (this.kind) {
            case 0:
                str = "removeUnitFromVenue: locationInVenue = '";
                str2 = "'";
                break;
            default:
                str = "fetchBreezeUrl[";
                str2 = "]: Error.";
                break;
        }
        return KeyBuilder.build(str, this.text, str2);
    }
}
