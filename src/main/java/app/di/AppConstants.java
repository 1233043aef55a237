package app.di;

import com.jalletia.one.view.activity.TabFragment;

import java.util.HashMap;

/**
 * Application constants
 */
public final class AppConstants {

    /** Default tab */
    public static final TabFragment DEFAULT_TAB = TabFragment.ACCESS;

    /**
     * Shared boxed values that the static block below reads, so they must stay declared above it.
     */
    public static final Boolean FLAG_DISABLED = Boolean.FALSE;
    public static final Boolean FLAG_ENABLED = Boolean.TRUE;

    /** Certificate pins */
    public static final String[] CERTIFICATE_PINS = {
            "sha256/g1i6uZDCP5FyffLtquX14XSEOqLUtVvoWg/hrAdhu9c=",
            "sha256/4a6cPehI7OG6cuDZka5NDZ7FR8a60d3auda+sKfg4Ng=",
            "sha256/a9khLOZJxlnJyrxstg/P+seiDCm+Yf3OsrXyFocBaI0=",
            "sha256/Douxi77vs4G+Ib/BogbTFymEYq0QSFXwSgVCaZcI09Q=",
            "sha256/x4QzPSC810K5/cMjb05Qm4k3Bw5zBn4lTdO/nEW/Td4=",
    };

    // Each flag takes the value of the one before it
    public static final Boolean ACTIVITIES_ENABLED = FLAG_DISABLED;
    public static final Boolean ACTIVITIES_SCREEN_ENABLED = ACTIVITIES_ENABLED;
    public static final Boolean ACTIVITIES_TAB_ENABLED = ACTIVITIES_SCREEN_ENABLED;

    // Tab-specific configuration
    /** Map of tab fragment to their corresponding navigation order (1-4) */
    public static final HashMap<TabFragment, Integer> TAB_ORDER = new HashMap<>();
    /** Map of tab fragment to their visibility state */
    public static final HashMap<TabFragment, Boolean> TAB_VISIBILITY = new HashMap<>();

    static {
        // Orders run 1 to 4 with no gaps or repeats. A TabFragment value missing here makes get()
        // return null, which fails if unboxed to int.
        TAB_ORDER.put(TabFragment.ACCESS, 1);
        TAB_ORDER.put(TabFragment.COMMUNITY, 2);
        TAB_ORDER.put(TabFragment.BUILDING, 3);
        TAB_ORDER.put(TabFragment.ACTIVITIES, 4);

        TAB_VISIBILITY.put(TabFragment.ACCESS, FLAG_ENABLED);
        TAB_VISIBILITY.put(TabFragment.COMMUNITY, FLAG_ENABLED);
        TAB_VISIBILITY.put(TabFragment.BUILDING, FLAG_ENABLED);
        // With ACTIVITIES_ENABLED false, the activities tab is hidden, yet it keeps order 4.
        TAB_VISIBILITY.put(TabFragment.ACTIVITIES, ACTIVITIES_TAB_ENABLED);
    }

    public static final boolean ENABLE_DEBUG_LOGGING = true;

    /** Swapped screens slide in and out (FragmentTransitionCoroutine); false would fade them. */
    public static final boolean INITIALIZED = true;

    /** New bookings first ask for the booking type (one-time or recurring). */
    public static final boolean OPTIONAL_FLAG = true;
}
