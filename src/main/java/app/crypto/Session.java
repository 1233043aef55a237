/*
 * Holds a session's working buffers and steps it through a transfer. start marks the session
 * started and reports the expected length. readData pulls input from the shared store into the
 * data buffer, and writeData appends data-buffer bytes to the store's output. headerBuffer carries
 * the counters and the state code, and flags gates which calls are allowed: readData refuses once
 * start has run, and writeData needs flags[1] set and flags[5] clear.
 */
package app.crypto;

import com.platform.runtime.core.ByteAllocator;
import com.platform.runtime.core.ByteStore;
import com.platform.runtime.core.RuntimeHolder;

public final class Session {

    public final byte[] dataBuffer;
    /**
     * Index 0 holds the length start reports, 1 the remaining output allowance, 2 the remaining
     * input count, 3 a pending read count and 4 the state code: 1 or 2 after reads, 3 after start,
     * 5 or 6 after writes.
     */
    public final byte[] headerBuffer;
    public final boolean[] flags;

    /**
     * Initializes a new session.
     */
    public Session() {
        // Both buffers come from Buffers.allocate with type 1, and the flag array goes through the
        // same allocator fill, so all three are prepared alike.
        dataBuffer = Buffers.allocate((byte) 1, DATA_BUFFER_SIZE);
        headerBuffer = Buffers.allocate((byte) 1, (short) 6);
        ByteAllocator allocator = RuntimeHolder.instance.allocator();
        flags = new boolean[6];
        allocator.fill((byte) 1, flags);
    }

    private static final short
        DATA_BUFFER_SIZE = (short) 300;

    private static final short
            MAXIMUM_LENGTH = (short) 256;


    /**
     * Writes the specified amount of data to the store's output buffer.
     * headerBuffer[4] holds the transfer state.
     *
     * @param amount the amount.
     */
    public void writeData(short amount) throws SessionException {

        // Amounts run from 0 to 300, the data buffer size; anything else fails with reason 2.
        if (amount < 0 || (short) amount > DATA_BUFFER_SIZE) {
            SessionException.fail((short) 2);
        }

        if (!flags[1] || flags[5]) {
            SessionException.fail((short) 1);
        }

        // A zero write passes the checks but leaves the counters and the state code as they are.
        if (amount == 0) {
            return;
        }

        // The limit is 256 when flags[2] is set, otherwise the unsigned byte in headerBuffer[1],
        // so 0xC8 allows 200.
        short availableMaximum;
        if (flags[2]) {
            availableMaximum = MAXIMUM_LENGTH;
        } else {
            availableMaximum = (short) (headerBuffer[1] & 0xFF);
        }

        if (amount > availableMaximum) {
            SessionException.fail((short) 1);
        }

        // Append the data to the output buffer and advance its offset.
        ByteStore store = RuntimeHolder.instance.store();
        byte[] output = store.output;
        // copyRange returns the new offset, which is stored so that later writes append after this
        // one.
        store.outputOffset = ArrayOps.copyRange((short) 0, store.outputOffset, amount, dataBuffer, output);

        // Example: a limit of 200 and an amount of 50 leave 150, so the state becomes 5 and
        // headerBuffer[0] and [1] both hold 150. Remaining is at most 255 because amount is at
        // least 1, so it fits the byte.
        short remaining = (short) (availableMaximum - amount);

        if (remaining == 0) {
            headerBuffer[4] = 6;
        } else {
            headerBuffer[4] = 5;
        }

        headerBuffer[1] = headerBuffer[0] = (byte) remaining;
    }

    /**
     * Reads the data.
     *
     * @return the number of bytes read
     */
    public short readData() throws SessionException {
        // First call: take the expected length from the data buffer.
        if (!flags[4]) {

            if (flags[4] || flags[0]) {
                SessionException.fail((short) 1);
            }

            flags[4] = true;
            // The expected input length is the unsigned byte at dataBuffer[4]; headerBuffer[0] is
            // cleared, so a later start would report 256.
            headerBuffer[2] = dataBuffer[4];
            headerBuffer[0] = 0;
        }

        if (!flags[4] || flags[0]) {
            SessionException.fail((short) 1);
        }

        short remaining = (short) (headerBuffer[2] & 0xFF);
        short readData = (short) (headerBuffer[3] & 0xFF);

        // A pending count in headerBuffer[3] is returned once and cleared before any new input is
        // read.
        if (readData != 0) {

            headerBuffer[3] = 0;
            if (remaining == 0) {
                headerBuffer[4] = 2;
            } else {
                headerBuffer[4] = 1;
            }
            return readData;
        }

        if (remaining != 0) {
            ByteStore store = RuntimeHolder.instance.store();
            byte[] storeBuffer = store.input;

            short actualReadSize = 0;
            // Input bytes after the five-byte header are copied to the same offset in dataBuffer
            // only when input[4] is nonzero; otherwise zero bytes count as read.
            if (storeBuffer[4] != 0) {
                ArrayOps.copyRange((short) 5, (short) 5, (short) (storeBuffer.length - 5), storeBuffer, dataBuffer);
                actualReadSize = (short) (store.input.length - 5);
            }

            // Example: 100 remaining and a 45-byte input give 40 bytes read and 60 left, with
            // state 1; more than 100 bytes would fail with reason 4.
            if (actualReadSize < 0 || actualReadSize > remaining) {
                SessionException.fail((short) 4);
            }

            remaining = (short) (remaining - actualReadSize);
            headerBuffer[2] = (byte) remaining;

            if (remaining == 0) {
                headerBuffer[4] = 2;
            } else {
                headerBuffer[4] = 1;
            }

            return actualReadSize;
        }

        headerBuffer[4] = 2;
        return 0;
    }

    /**
     * Starts this session.
     *
     * @return the expected length, 256 when none is set
     */
    public short start() throws SessionException {

        if (flags[0]) {
            SessionException.fail((short) 1);
        }

        flags[0] = true;
        headerBuffer[4] = 3;

        byte lengthSize = headerBuffer[0];
        // A stored zero stands for 256 and other values are read unsigned, so 0xFF gives 255.
        if (lengthSize == 0) {
            return 256;
        }

        return (short) (lengthSize & 0xFF);
    }

    /**
     * The transform bytes are copied to the start of dataBuffer, so they can be at most 300 long.
     */
    public Session(byte[] transform) {
        dataBuffer = Buffers.allocate((byte) 1, DATA_BUFFER_SIZE);
        headerBuffer = Buffers.allocate((byte) 1, (short) 6);
        ByteAllocator allocator = RuntimeHolder.instance.allocator();
        flags = new boolean[6];
        allocator.fill((byte) 1, flags);

        int bufSize = transform.length;

        int bi = 0;

        for (; bi < bufSize; bi++) {
            dataBuffer[bi] = transform[bi];
        }
    }

}
