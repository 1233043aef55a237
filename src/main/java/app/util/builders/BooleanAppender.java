/*
 * Appends the Boolean first, then the three strings in order.
 */
package app.util.builders;

public final class BooleanAppender {
    /**
     * For example, true with "a", "b", "c" gives "trueabc"; a null Boolean appends "null".
     */
    public static void appendAll(Boolean b, String s, String s2, String s3, StringBuilder sb) {
        sb.append(b);
        sb.append(s);
        sb.append(s2);
        sb.append(s3);
    }
}
