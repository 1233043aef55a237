// Stand-in for a string-decoder runtime that the code names (com.codec.cursor, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.codec.cursor;

/** Position, current char and shift of a decode loop. */
public final class ShiftCursor {
    public int position;
    public char current;
    public int shift;
}
