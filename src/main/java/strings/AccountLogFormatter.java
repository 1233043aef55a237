package strings;

/** Builds a log line: a label followed by a value ("null" when absent). */
public final class AccountLogFormatter {
    private AccountLogFormatter() {
    }

    public static String format(String prefix, Object value) {
        return prefix + value;
    }

    public static String concat(String prefix, Object value) {
        return format(prefix, value);
    }

    public static String appendLong(String prefix, Object value) {
        return format(prefix, value);
    }

    public static String invoke(String prefix, Object value) {
        return format(prefix, value);
    }
}
