/*
 * Appends s, s2, then the Long, then s3; 7 with "a", "b", "c" yields "ab7c".
 */
package app.util.builders;

public final class LongAppender {
    public static void appendWithLong(Long l, String s, String s2, String s3, StringBuilder sb) {
        sb.append(s);
        sb.append(s2);
        sb.append(l);
        sb.append(s3);
    }
}
