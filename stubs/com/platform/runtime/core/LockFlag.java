// Stand-in for the card-style runtime that app.crypto names (com.platform.runtime.core, not served): the lock flag
// that Buffers.lock/unlock set and clear.
package com.platform.runtime.core;

public final class LockFlag {
    public static int value;

    private LockFlag() {
    }
}
