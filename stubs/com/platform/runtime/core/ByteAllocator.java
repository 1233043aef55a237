// Stand-in for the card-style runtime that app.crypto names (com.platform.runtime.core, not served): the allocator
// with its two regions; fill clears an array for the given memory type.
package com.platform.runtime.core;

import java.util.Arrays;

public final class ByteAllocator {
    public final byte[] primary = new byte[0];
    public final byte[] secondary = new byte[0];

    public static void release(byte[] region) {
        Arrays.fill(region, (byte) 0);
    }

    public void fill(byte type, byte[] array) {
        Arrays.fill(array, (byte) 0);
    }

    public void fill(byte type, boolean[] array) {
        Arrays.fill(array, false);
    }
}
