package app.navigation.graph;

import strings.AccountLogFormatter;

import kotlin.jvm.functions.Function0;

/**
 * Builds a log line from a prefix and a key: kind 0 for getQuestionnaire, any other kind for
 * getRefreshKey.
 */
public final class KeyedLogSupplier implements Function0 {
    public final int k;

    public final Long $key;

    public KeyedLogSupplier(int k, Long $key) {
        this.k = k;
        this.$key = $key;
    }

    @Override
    public final Object invoke() {
        // The boxed key is used as stored, null included.
        Long key = this.$key;
        switch (this.k) {
            case 0:
                return AccountLogFormatter.format("getQuestionnaire:      questionnaireId = ", key);
            default:
                // Every kind other than 0 takes the refresh-key line.
                return AccountLogFormatter.format("getRefreshKey: key = ", key);
        }
    }
}
