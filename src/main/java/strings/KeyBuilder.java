package strings;

/** Joins the given parts into one string, "null" for an absent part. */
public final class KeyBuilder {
    private KeyBuilder() {
    }

    public static String build(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String concat(Object... parts) {
        return build(parts);
    }

    public static String join(Object... parts) {
        return build(parts);
    }

    public static String format(Object... parts) {
        return build(parts);
    }
}
