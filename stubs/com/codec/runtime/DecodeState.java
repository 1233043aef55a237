// Stand-in for a string-decoder runtime that the code names (com.codec.runtime, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.codec.runtime;

/** Position of a decode loop. */
public final class DecodeState {
    public int position;
}
