package strings;

/** Builds a log line with a count between a prefix and a suffix. */
public final class CountMessageFormatter {
    private CountMessageFormatter() {
    }

    public static String format(int count, String prefix, String suffix) {
        return prefix + count + suffix;
    }
}
