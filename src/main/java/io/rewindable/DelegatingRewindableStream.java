/*
 * RewindableStream that forwards every call to a replaceable delegate. The delegate field starts
 * null, so it must be set before any method is called.
 */
package io.rewindable;

import java.io.IOException;
import java.io.InputStream;

public class DelegatingRewindableStream implements RewindableStream {
    public RewindableStream delegate;

    @Override // io.rewindable.RewindableStream
    public final InputStream asInputStream() throws IOException {
        // Rewinds the delegate first so the returned InputStream starts from the reset position,
        // not wherever earlier reads left off.
        this.delegate.reset();
        return this.delegate.asInputStream();
    }

    @Override // io.rewindable.RewindableStream
    public final int available() throws IOException {
        return this.delegate.available();
    }

    @Override // io.rewindable.RewindableStream
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override // io.rewindable.RewindableStream
    public final byte peek() throws IOException {
        // The peek result comes straight from the delegate, including any IOException it throws.
        return this.delegate.peek();
    }

    @Override // io.rewindable.RewindableStream
    public final int position() {
        return this.delegate.position();
    }

    @Override // io.rewindable.RewindableStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        return this.delegate.read(buffer, offset, length);
    }

    @Override // io.rewindable.RewindableStream
    public final void reset() throws IOException {
        this.delegate.reset();
    }

    @Override // io.rewindable.RewindableStream
    public final long skip(long count) throws IOException {
        // Returns the delegate's count, which may be lower than requested.
        return this.delegate.skip(count);
    }
}
