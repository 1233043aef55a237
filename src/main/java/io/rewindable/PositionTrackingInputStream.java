package io.rewindable;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Counts the bytes consumed since construction or the last reset.
 */
public final class PositionTrackingInputStream extends FilterInputStream implements RewindableStream {
    public int position;

    public PositionTrackingInputStream(InputStream inputStream) {
        super(inputStream);
        try {
            // Streams that cannot reset throw here, and that is ignored. The counter starts at 0
            // either way.
            inputStream.reset();
        } catch (IOException unused) {
        }
    }

    @Override // io.rewindable.RewindableStream
    public final InputStream asInputStream() throws IOException {
        return this;
    }

    @Override // io.rewindable.RewindableStream
    public final byte peek() throws IOException {
        // Consumes the byte and counts it, even at end of stream. The -1 end-of-stream result
        // casts to byte -1, the same as a 0xFF data byte.
        int read = read();
        this.position++;
        return (byte) read;
    }

    @Override // io.rewindable.RewindableStream
    public final int position() {
        return this.position;
    }

    @Override // java.io.FilterInputStream, io.rewindable.RewindableStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int read = super.read(buffer, offset, length);
        // Clamping at 0 keeps the -1 end-of-stream result from lowering the position.
        this.position += Math.max(0, read);
        return read;
    }

    @Override // java.io.FilterInputStream, io.rewindable.RewindableStream
    public final synchronized void reset() throws IOException {
        super.reset();
        // Cleared together with the underlying reset, so it counts from the restored point.
        this.position = 0;
    }

    @Override // java.io.FilterInputStream, io.rewindable.RewindableStream
    public final long skip(long count) throws IOException {
        long skip = super.skip(count);
        // The int cast truncates once the total passes Integer.MAX_VALUE.
        this.position = (int) (this.position + skip);
        return skip;
    }
}
