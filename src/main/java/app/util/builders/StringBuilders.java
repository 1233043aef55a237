/*
 * Builder factories for strings that carry a Long.
 */
package app.util.builders;

public final class StringBuilders {
    /**
     * Order is s, l, s2, s3, s4; for example 5 with "n=", ";", "", "" gives "n=5;".
     */
    public static StringBuilder buildLongString(Long l, String s, String s2, String s3, String s4) {
        return new StringBuilder(s).append(l).append(s2).append(s3).append(s4);
    }

    /** A builder that starts with s. */
    public static StringBuilder of(String s) {
        return new StringBuilder(s);
    }
}
