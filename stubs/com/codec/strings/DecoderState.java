// Stand-in for a string-decoder runtime that the code names (com.codec.strings, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.codec.strings;

/** Index and offset of a decode loop; prepare has no key table and fails. */
public final class DecoderState {
    public int index;
    public int offset;

    public static char[] prepare(long key, char[] chars, int seed) {
        throw new UnsupportedOperationException("no string decoder in this build");
    }
}
