// Stand-in for a string-decoder runtime that the code names (com.shield.runtime, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.shield.runtime;

/** Index of a decode loop. */
public final class DecodeState {
    public int index;
}
