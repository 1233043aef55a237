// Stand-in for a string-decoder runtime that the code names (com.runtime.support, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.runtime.support;

/** Position of a decode loop. */
public final class ScanStateHolder {
    public int position;
}
