// Stand-in for the card-style runtime that app.crypto names (com.platform.runtime.core, not served): the store with
// its input and output buffers, the output offset and the current segment.
package com.platform.runtime.core;

import app.crypto.Segment;

public final class ByteStore {
    public final Segment segment = new Segment();
    public byte[] input = new byte[5];
    public byte[] output = new byte[300];
    public short outputOffset;
}
