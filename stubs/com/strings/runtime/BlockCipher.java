// Stand-in for a string-decoder runtime that the code names (com.strings.runtime, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.strings.runtime;

/** Position and the two halves of a block; it has no key schedule: mix and reverseKeys fail. */
public final class BlockCipher {
    public int position;
    public int left;
    public int right;

    public static int mix(int half) {
        throw new UnsupportedOperationException("no string decoder in this build");
    }

    public static void reverseKeys(int[] keys) {
        throw new UnsupportedOperationException("no string decoder in this build");
    }
}
