package strings;

/** Joins the given parts into one log line, "null" for an absent part. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String concat(Object... parts) {
        return KeyBuilder.build(parts);
    }

    public static String format(Object... parts) {
        return KeyBuilder.build(parts);
    }
}
