// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package service;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** Reads the server's Date header against the device clock. */
public final class TimeService {
    private TimeService() {
    }

    public static String normalize(String value) {
        return value == null ? "" : value.trim();
    }

    /** The time in ms of value in the given date pattern, or 0 when it does not parse. */
    public static long parse(String value, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(value).getTime();
        } catch (ParseException | IllegalArgumentException | NullPointerException e) {
            return 0L;
        }
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
