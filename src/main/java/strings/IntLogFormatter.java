package strings;

/** Builds a log line from a number and the label that goes before it. */
public final class IntLogFormatter {
    private IntLogFormatter() {
    }

    public static String format(Object value, String prefix) {
        return prefix + value;
    }

    public static String concat(Object value, String prefix) {
        return format(value, prefix);
    }

    public static String appendInt(Object value, String prefix) {
        return format(value, prefix);
    }

    public static String append(Object value, String prefix) {
        return format(value, prefix);
    }
}
