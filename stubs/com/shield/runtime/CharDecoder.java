// Stand-in for a string-decoder runtime that the code names (com.shield.runtime, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.shield.runtime;

/** Position and offset of a decode loop; prepare has no key table and fails. */
public final class CharDecoder {
    public int position;
    public int offset;

    public static char[] prepare(long key, char[] chars, int seed) {
        throw new UnsupportedOperationException("no string decoder in this build");
    }
}
