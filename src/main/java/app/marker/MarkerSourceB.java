package app.marker;

/**
 * Empty class; it declares no members of its own.
 */
public final class MarkerSourceB {
}
