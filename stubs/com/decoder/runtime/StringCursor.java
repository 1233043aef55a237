// Stand-in for a string-decoder runtime that the code names (com.decoder.runtime, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.decoder.runtime;

/** Position (position, count) and the current and previous chars of a decode loop. */
public final class StringCursor {
    public int position;
    public int count;
    public char current;
    public char previous;
}
