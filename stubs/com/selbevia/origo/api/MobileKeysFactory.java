// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package com.selbevia.origo.api;

/** The SDK's holder of the mobile keys; it keeps the notes recorded to it in memory. */
public final class MobileKeysFactory {
    private static final MobileKeysFactory INSTANCE = new MobileKeysFactory();

    private final StringBuilder records = new StringBuilder();

    private MobileKeysFactory() {
    }

    public static MobileKeysFactory getInstance() {
        return INSTANCE;
    }

    /** Keeps a note (e.g. of a clock deviation) for the SDK's diagnostics. */
    public synchronized void record(String note) {
        records.append(note).append('\n');
    }
}
