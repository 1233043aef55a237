// Stand-in for a string-decoder runtime that the code names (com.protect.runtime, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.protect.runtime;

/** Index and key of a decode loop. */
public final class ByteCursor {
    public int index;
    public int key;
}
