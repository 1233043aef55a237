// Stand-in for a helper of the string-decoder runtime (com.support.state, not served): a position and a length
// shared with the decoder's steps. It decodes nothing.
package com.support.state;

public final class ArrayIndexHolder {
    public int index;
    public int length;
}
