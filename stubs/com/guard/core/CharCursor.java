// Stand-in for a string-decoder runtime that the code names (com.guard.core, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.guard.core;

/** Position, current char and rotation of a decode loop. */
public final class CharCursor {
    public int position;
    public char current;
    public int rotation;
}
