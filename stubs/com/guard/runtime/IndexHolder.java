// Stand-in for a string-decoder runtime that the code names (com.guard.runtime, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.guard.runtime;

/** Index of a decode loop. */
public final class IndexHolder {
    public int index;
}
