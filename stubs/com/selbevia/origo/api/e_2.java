// Stand-in for the mobile-keys SDK (com.selbevia.origo.api, not served): only the members the app
// calls, written from its callers (the one-letter names are the ones the app calls).
package com.selbevia.origo.api;

/** A progress report of a running mobile-keys transaction; a() is its type. */
public class e_2 {
    private final OrigoProgressType type;

    public e_2(OrigoProgressType type) {
        this.type = type;
    }

    public OrigoProgressType a() {
        return type;
    }

    @Override
    public String toString() {
        return "Progress{" + type + "}";
    }
}
