/*
 * Builds a log message lazily: invoke() joins a prefix picked by kind with the stored text through
 * StringLogFormatter.format, so the string is only built when invoke() runs.
 */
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
        String text;
        String prefix;
        // Only kind 0 picks the avatar prefix; every other kind, negative ones included, gets the
        // country-code prefix.
        switch (this.kind) {
            case 0:
                prefix = "observeAvatar: temp = ";
                text = this.text;
                break;
            default:
                text = this.text;
                prefix = "getLocationCountryIso: countryCodeFromLocale = ";
                break;
        }
        return StringLogFormatter.format(prefix, text);
    }
}
