/*
 * Listens for SharedPreferences changes. Keys that match a fixed prefix are forwarded, together
 * with the preferences, to the trusted device manager's status channel as a deferred debug
 * message.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.attendance.search.SearchLogSupplier;

import kotlin.text.StringsKt;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final TrustedDeviceManager manager;

    public PreferenceChangeListener(TrustedDeviceManager trustedDeviceManager) {
        this.manager = trustedDeviceManager;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // React only to keys carrying the expected prefix.
        if (str != null && str.startsWith("ONE_Y29tLmhhYml0YXAub25lLmNvbW1vbi5LRVlfSU5TVEFMTEFUSU9OX0lE_")) {
            // A null key fails the first test, so startsWith is never called on null. Keys without
            // the prefix are dropped with no other effect.
            this.manager.getStatusChannel().debug(new SearchLogSupplier(str, sharedPreferences));
        }
    }
}
