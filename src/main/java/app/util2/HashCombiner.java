/*
 * Adds the style's hash to the running hash, then multiplies; with hash 1, multiplier 31 and style
 * hash 5 the result is 186, and int overflow wraps.
 */
package app.util2;

import androidx.compose.ui.text.TextStyle;

public final class HashCombiner {
    public static int combineHash(int hash, int multiplier, TextStyle style) {
        return (style.hashCode() + hash) * multiplier;
    }
}
