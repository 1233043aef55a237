// Stand-in for a string-decoder runtime that the code names (com.stringcipher.runtime, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.stringcipher.runtime;

/** Index and key of a decode loop. */
public final class CipherState {
    public int index;
    public int key;
}
