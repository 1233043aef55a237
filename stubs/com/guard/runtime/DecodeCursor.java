// Stand-in for a string-decoder runtime that the code names (com.guard.runtime, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.guard.runtime;

/** Position and end of a decode loop. */
public final class DecodeCursor {
    public int position;
    public int end;
}
