// Stand-in for the mobile-keys SDK (com.selbevia.origo, not served): only the members the app and
// the SDK files of the first commit call or implement, written from their callers.
package model;

/** The error body of the SDK's reader-location service, as Gson reads it; no field is read. */
public class PagingItemMapperTwo {
}
