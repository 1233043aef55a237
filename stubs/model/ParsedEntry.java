// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package model;

/** One entry of a server answer, as its text. */
public final class ParsedEntry {
    public final String text;

    public ParsedEntry(String text) {
        this.text = text;
    }
}
