package app.crypto;

import com.platform.runtime.core.ByteAllocator;
import com.platform.runtime.core.LockFlag;
import com.platform.runtime.core.RuntimeHolder;

public final class Buffers {

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
        // A session is created once when the class is loaded.
        new Session();
    }

    /**
     * Not reentrant: a second lock() before unlock() fails with code 1. The check and the set
     * share one monitor, so only one caller can win.
     */
    public static void lock() throws DecodeException {
        synchronized (RuntimeHolder.instance) {

            if (LockFlag.value != 0) {
                DecodeException.throwDecodeError((short) 1);
            }

            LockFlag.value = 1;
        }
    }

    /**
     * Releases the allocator region chosen by the given type (1 or 2).
     *
     * @param payloadType the region type.
     */
    public static void select(byte payloadType) {
        ByteAllocator allocator = RuntimeHolder.instance.allocator();

        switch (payloadType) {

        case 2:
            ByteAllocator.release(allocator.secondary);
            break;

        case 1:
            ByteAllocator.release(allocator.primary);
            break;

        default:
            BufferException.fail((short) 1);
            return;

        }
    }

    /**
     * Allocates a buffer of the given size and lets the allocator prepare it for the given type.
     *
     * @param type the memory type.
     * @param size the number of bytes.
     * @return the buffer
     */
    public static byte[] allocate(byte type, short size) throws NegativeArraySizeException, BufferException {

        // A negative size throws before the allocator is called.
        byte[] allocation = new byte[size];

        RuntimeHolder.instance.allocator().fill(type, allocation);
        return allocation;
    }

    public static void unlock() throws DecodeException {
        synchronized (RuntimeHolder.instance) {
            // Clears the flag whatever its current value, without checking which caller set it.
            LockFlag.value = 0;
        }
    }

    /**
     * @return the segment of the current store.
     */
    public static Segment current() {
        return RuntimeHolder.instance.store().segment;
    }
}
