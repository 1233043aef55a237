/*
 * Lazy log builder with two forms, chosen by which constructor is used. Kind 0 describes a fetch
 * by response type and search term, and kind 1 describes a changed shared preference together with
 * its current string value.
 */
package app.attendance.search;

import android.content.SharedPreferences;

import strings.MessageFormatter;

import com.jalletia.one.obtavo.constants.EbResponseType;

import kotlin.jvm.functions.Function0;

public final class SearchLogSupplier implements Function0 {
    public final int kind;
    public final Object value;
    public final String text;

    public SearchLogSupplier(EbResponseType type, String searchTerm) {
        this.kind = 0;
        this.value = type;
        this.text = searchTerm;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The term is quoted so an empty or padded term stays visible; type X and abc give
                // "fetchData: type = X | searchTerm = 'abc'".
                return "fetchData: type = " + ((EbResponseType) this.value) + " | searchTerm = '" + this.text + "'";
            default:
                SharedPreferences sharedPreferences = (SharedPreferences) this.value;
                String key = this.text;
                // Reads the preference when the message is built; a missing key logs null.
                return MessageFormatter.format("onSharedPreferenceChangeListener: ", key, " -> ", sharedPreferences.getString(key, null));
        }
    }

    /**
     * This constructor is the only one that sets kind 1, and so the only way to reach the default
     * branch.
     */
    public SearchLogSupplier(String key, SharedPreferences sharedPreferences) {
        this.kind = 1;
        this.text = key;
        this.value = sharedPreferences;
    }
}
