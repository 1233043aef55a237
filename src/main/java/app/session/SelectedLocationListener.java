/*
 * Preference listener that logs every changed key. Only when the key equals one fixed string does
 * it reload the selected location from the stored preferences, log that location and pass it to
 * the stored handler.
 */
package app.session;

import android.content.SharedPreferences;

import app.ui.ClickHandler2;
import app.ui.screens.DeviceLogCallback;
import app.ui.screens.LocationLogCallback;

import com.jalletia.one.common.model.OfficeCentreInfo;

import rx.EventChannel;

public final class SelectedLocationListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SharedPreferences preferences;
    public final ClickHandler2 value;

    public SelectedLocationListener(SharedPreferences preferences, ClickHandler2 value) {
        this.preferences = preferences;
        this.value = value;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        EventChannel channel = UserPrefs.logger;
        // Posted before any filtering, so a null key is logged as well.
        channel.post(new DeviceLogCallback(str, 1));
        // The hash test is a cheap pre-check. equals still decides, so a different key with the
        // same hash is rejected.
        if (str == null || str.hashCode() != -1158449608 || !str.equals("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfU0VMRUNURURfTE9DQVRJT04")) {
            return;
        }
        // Read from this listener's own preferences field, not from the sharedPreferences
        // argument.
        OfficeCentreInfo loc = UserPrefs.getSelectedLocation(this.preferences);
        channel.post(new LocationLogCallback(loc, 1));
        this.value.invoke(loc);
    }
}
