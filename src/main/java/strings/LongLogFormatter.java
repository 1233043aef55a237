package strings;

/** Builds a log line from a number and the label that goes before it. */
public final class LongLogFormatter {
    private LongLogFormatter() {
    }

    public static String format(Object value, String prefix) {
        return prefix + value;
    }

    public static String concat(Object value, String prefix) {
        return format(value, prefix);
    }

    public static String appendLong(Object value, String prefix) {
        return format(value, prefix);
    }

    public static String prefixLong(Object value, String prefix) {
        return format(value, prefix);
    }
}
