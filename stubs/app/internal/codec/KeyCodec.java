// Stand-in for the mobile-keys SDK runtime (not served): only the members the app and the SDK files of the first
// commit call, written from their callers.
package app.internal.codec;

/** Turns a key's name into the form the settings store keeps; the plain name here. */
public final class KeyCodec {
    private KeyCodec() {
    }

    public static String encode(String name) {
        return name;
    }
}
