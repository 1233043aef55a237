package io.rewindable;

import java.io.IOException;
import java.io.InputStream;

/**
 * A byte stream that knows its position, can look at the next byte without consuming it, and can
 * be rewound to its start.
 */
public interface RewindableStream {
    InputStream asInputStream() throws IOException;

    int available() throws IOException;

    void close() throws IOException;

    byte peek() throws IOException;

    int position();

    int read(byte[] buffer, int offset, int length) throws IOException;

    void reset() throws IOException;

    long skip(long count) throws IOException;
}
