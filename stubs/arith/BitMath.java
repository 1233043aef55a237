// Stand-in for a string-decoder runtime that the code names (arith, not served). It
// decodes nothing: it only holds the signatures that the callers use.
package arith;

/** The key arithmetic of the decoder; it has no key table and fails. */
public final class BitMath {
    private BitMath() {
    }

    public static int mix(int a, int b, int c, int d) {
        throw new UnsupportedOperationException("no string decoder in this build");
    }
}
