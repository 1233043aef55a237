package strings;

/** Builds a log line: a label followed by a value ("null" when absent). */
public final class StringLogFormatter {
    private StringLogFormatter() {
    }

    public static String format(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(String prefix, Object value) {
        return format(prefix, value);
    }

    public static String appendString(String prefix, Object value) {
        return format(prefix, value);
    }

    public static String join(String prefix, Object value) {
        return format(prefix, value);
    }
}
