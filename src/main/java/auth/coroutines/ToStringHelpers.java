/*
 * Joins a prefix with the string form of a value under several names, all of which come down to
 * one StringBuilder append, so a null value appears as null.
 */
package auth.coroutines;

import com.jalletia.common.model.Resource;

import java.util.Date;

public final class ToStringHelpers {
    /**
     * A null prefix makes the StringBuilder constructor throw NullPointerException, while
     * concatResource("id = ", null) gives "id = null".
     */
    public static String concatResource(String prefix, Resource resource) {
        return new StringBuilder(prefix).append(resource).toString();
    }

    /**
     * Date.toString formats in the JVM's default time zone, so the same instant can print
     * differently on different devices.
     */
    public static String concatDate(String prefix, Date date) {
        return new StringBuilder(prefix).append(date).toString();
    }
    // The same concatenation under the names its callers use.
    public static String concat(String prefix, Object value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String append(String prefix, Object value) {
        return concat(prefix, value);
    }

    public static String appendValue(String prefix, Object value) {
        return concat(prefix, value);
    }

    public static String describe(String prefix, Object value) {
        return concat(prefix, value);
    }

    public static String withDate(String prefix, Date date) {
        return concatDate(prefix, date);
    }

    public static String withResource(String prefix, Resource resource) {
        return concatResource(prefix, resource);
    }
}
