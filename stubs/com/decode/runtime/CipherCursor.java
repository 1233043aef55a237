// Stand-in for a string-decoder runtime that the code names (com.decode.runtime, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.decode.runtime;

/** Position of a decode loop. */
public final class CipherCursor {
    public int position;
}
