/*
 * Joins three strings and a reflected Type in order; for example, ("a", "b", "c", String.class)
 * gives "abcclass java.lang.String", because Class.toString adds the word class.
 */
package auth.coroutines;

import java.lang.reflect.Type;

public final class TypeStringHelper {
    public static String concatType(String prefix, String middle, String suffix, Type type) {
        return new StringBuilder(prefix).append(middle).append(suffix).append(type).toString();
    }

    /** The same text, under the name GetObjectTypeMessage calls. */
    public static String concat(String prefix, String middle, String suffix, Type type) {
        return concatType(prefix, middle, suffix, type);
    }
}
