/*
 * Offers two static helpers: integer subtraction followed by a remainder, and four values appended
 * to a StringBuilder in order.
 */
package app.keys.wallet;

public final class MathUtils {
    /**
     * Java's % keeps the sign of the left side, so (5 - 3 - 4) % 128 gives -2, not 126. A divider
     * of zero throws ArithmeticException.
     */
    public static int subtractAndMod(int sum, int item1, int item2, int divider) {
        return (sum - item1 - item2) % divider;
    }

    /**
     * Booleans append as true, false or null, and the strings follow in argument order with no
     * separators.
     */
    public static void appendFields(StringBuilder stringBuilder, Boolean b, String firstShortCode, Boolean secondAdvanced, String secondShortCode) {
        stringBuilder.append(b);
        stringBuilder.append(firstShortCode);
        stringBuilder.append(secondAdvanced);
        stringBuilder.append(secondShortCode);
    }
}
