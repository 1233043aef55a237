package app.ble.ui;

public final class StringUtils {
    /**
     * A null argument appears as the text "null".
     */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendBool(String s, boolean b) {
        // Appends "true" or "false".
        return new StringBuilder(s).append(b).toString();
    }

    /** The two-part form some callers use for a flag: the same text as appendBool. */
    public static String concat(String s, boolean b) {
        return appendBool(s, b);
    }

}
