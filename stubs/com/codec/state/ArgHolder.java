// Stand-in for a string-decoder runtime that the code names (com.codec.state, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.codec.state;

/** Index and result of a decode loop. */
public final class ArgHolder {
    public int index;
    public int result;
}
