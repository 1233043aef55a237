package app.marker2;

/**
 * An empty class with no members, distinct from MarkerA only by type.
 */
public final class MarkerB {
}
