// Stand-in for a string-decoder runtime that the code names (com.decoder.runtime, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.decoder.runtime;

/** Position of a decode loop (index) and the last char it produced (result). */
public final class CipherCursor {
    public int index;
    public char result;
}
