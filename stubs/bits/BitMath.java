// Stand-in for a string-decoder runtime that the code names (bits, not served). It
// decodes nothing: it only holds the signatures that the callers use.
package bits;

/** The key arithmetic of the decoder; it has no key table and fails. */
public final class BitMath {
    private BitMath() {
    }

    public static int combine(int a, int b, int c, int d) {
        throw new UnsupportedOperationException("no string decoder in this build");
    }
}
