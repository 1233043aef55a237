// Stand-in for a string-decoder runtime that the code names (com.codec.cursor, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.codec.cursor;

/** Index and seed of a decode loop. */
public final class LongCursor {
    public int index;
    public int seed;
}
