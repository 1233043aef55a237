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

}
