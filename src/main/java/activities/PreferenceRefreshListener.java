package activities;

import android.content.SharedPreferences;

public final class PreferenceRefreshListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final ActivitiesFragment fragment;

    public PreferenceRefreshListener(ActivitiesFragment activitiesFragment) {
        this.fragment = activitiesFragment;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // A null key never triggers a refresh. The hash constant must equal the key string's
        // hashCode, or equals is never reached.
        // Refresh only when the watched preference key changes
        if (str != null && str.hashCode() == -2027361354
                && str.equals("ONE_Y29tLmhhYml0YXAub25lLm9mZmljZS5sYW5kbG9yZC5LRVlfQUNUSVZJVElFU19UWVBF")) {
            this.fragment.refresh();
        }
    }
}
