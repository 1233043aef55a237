// Stand-in for a string-decoder runtime that the code names (com.codec.cursor, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.codec.cursor;

/** Position (or index) of a decode loop. */
public final class CharCursor {
    public int position;
    public int index;
}
