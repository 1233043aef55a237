// Stand-in for a string-decoder runtime that the code names (com.guard.core, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.guard.core;

/** Index and length of a decode loop. */
public final class DecodeState2 {
    public int index;
    public int length;
}
