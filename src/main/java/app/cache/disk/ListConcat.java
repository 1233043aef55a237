/*
 * Puts a prefix in front of the string form of a list; all three methods return the same result.
 */
package app.cache.disk;

import java.util.List;

public final class ListConcat {
    public static String concatWithList(String prefix, List cache) {
        // append(Object) adds the list's toString, so "ids" and [1, 2] give "ids[1, 2]"; a null
        // list adds "null", and a null prefix throws NullPointerException.
        return new StringBuilder(prefix).append(cache).toString();
    }
    // The same concatenation under the names its callers use.
    public static String concat(String prefix, List cache) {
        return concatWithList(prefix, cache);
    }

    public static String join(String prefix, List cache) {
        return concatWithList(prefix, cache);
    }
}
