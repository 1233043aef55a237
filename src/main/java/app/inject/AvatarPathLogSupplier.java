package app.inject;

import strings.StringLogFormatter;

import kotlin.jvm.functions.Function0;

public final class AvatarPathLogSupplier implements Function0 {
    // Selects the message prefix used by invoke().
    public final int kind;
    public final String text;

    public AvatarPathLogSupplier(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        String str;
        String str2;
        // Only the prefix varies; text goes to the formatter unchanged for both kinds.
        switch (this.kind) {
            case 0:
                str2 = "observeAvatar: temp = ";
                str = this.text;
                break;
            // Any kind other than 0 uses the country-code prefix.
            default:
                str = this.text;
                str2 = "getLocationCountryIso: countryCodeFromLocale = ";
                break;
        }
        return StringLogFormatter.format(str2, str);
    }
}
