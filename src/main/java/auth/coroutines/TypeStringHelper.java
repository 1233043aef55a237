package auth.coroutines;

import java.lang.reflect.Type;

public final class TypeStringHelper {
    public static String concatType(String prefix, String middle, String suffix, Type type) {
        // Joins the arguments in order, with the type appended last, after suffix.
        return new StringBuilder(prefix).append(middle).append(suffix).append(type).toString();
    }
}
