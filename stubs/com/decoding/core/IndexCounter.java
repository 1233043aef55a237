// Stand-in for a string-decoder runtime that the code names (com.decoding.core, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.decoding.core;

/** Index of a decode loop. */
public final class IndexCounter {
    public int index;
}
