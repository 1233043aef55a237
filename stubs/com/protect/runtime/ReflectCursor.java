// Stand-in for a string-decoder runtime that the code names (com.protect.runtime, not served). It
// decodes nothing: it only holds the fields and signatures that the callers use.
package com.protect.runtime;

/** Position and the char pair of a decode loop. */
public final class ReflectCursor {
    public int position;
    public char firstChar;
    public char secondChar;
    public int firstRow;
    public int firstColumn;
    public int secondRow;
    public int secondColumn;
}
