package app;

import app.di.AppConstants;
import com.jalletia.one.view.activity.TabFragment;

/**
 * Build-time settings of the app. The server addresses default to the hosts the app talks to; a
 * system property of the same name (e.g. -Djalletia.API_BASE_URL=http://127.0.0.1:8080/api/)
 * points one at another server, such as a local stand-in for tests.
 */
public final class BuildConfig {
    /** Tab shown at start and after logout. */
    public static final TabFragment DEFAULT_TAB = AppConstants.DEFAULT_TAB;

    /** Login offers "continue as guest". */
    public static final boolean HAS_GUEST_MODE = true;

    /** Facility booking is gated by the booking add-on alone rather than by booking rights. */
    public static final boolean ADD_ON_BOOKING_ONLY = false;

    /** Main REST API (Retrofit base URL, ends with a slash). */
    public static final String API_BASE_URL = url("API_BASE_URL", "https://api.backend.example/api/");

    /** Mobile-access API client (full URLs per call). */
    public static final String ACCESS_API_BASE_URL = url("ACCESS_API_BASE_URL", "https://backend.example");

    /** Mobile-access usage events. */
    public static final String EVENTS_URL = url("EVENTS_URL", "https://stream.example/api/v1/events");

    /** HID pass activation API. */
    public static final String HID_API_BASE_URL = url("HID_API_BASE_URL", "https://api-office.example/api/");

    /** Face SDK licence server. */
    public static final String LICENSE_SERVER_URL = url("LICENSE_SERVER_URL", "https://sdk-server.example:8081/");

    private static String url(String name, String defaultValue) {
        return System.getProperty("jalletia." + name, defaultValue);
    }

    private BuildConfig() {
    }
}
