/*
 * Joins a prefix, a long and two more strings into a new StringBuilder, so build(5, "a=", "b",
 * "c") gives a=5bc.
 */
package app.ui4;

public final class MessageBuilder {
    public static StringBuilder build(long j, String str, String str2, String str3) {
        return new StringBuilder(str).append(j).append(str2).append(str3);
    }
}
