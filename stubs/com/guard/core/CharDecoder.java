// Stand-in for a string-decoder runtime that the code names (com.guard.core, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.guard.core;

/** Index and offset of a decode loop; decode has no key table and fails. */
public final class CharDecoder {
    public int index;
    public int offset;

    public static char[] decode(long key, char[] chars, int seed) {
        throw new UnsupportedOperationException("no string decoder in this build");
    }
}
