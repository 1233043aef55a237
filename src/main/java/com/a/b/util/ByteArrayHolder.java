/*
 * Holds the byte array reference passed to the constructor in a final field; the array itself is
 * not copied.
 */
package com.a.b.util;

public final class ByteArrayHolder {
    public final byte[] bytes;

    public ByteArrayHolder(byte[] bytes) {
        this.bytes = bytes;
    }
}
