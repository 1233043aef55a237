// Stand-in for the card-style runtime that app.crypto names (com.platform.runtime.core, not served): holds the one
// runtime with its allocator and store; only the members the callers use.
package com.platform.runtime.core;

public final class RuntimeHolder {
    public static final RuntimeHolder instance = new RuntimeHolder();

    private final ByteAllocator allocator = new ByteAllocator();
    private final ByteStore store = new ByteStore();

    public ByteAllocator allocator() {
        return allocator;
    }

    public ByteStore store() {
        return store;
    }
}
