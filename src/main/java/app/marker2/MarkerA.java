package app.marker2;

/**
 * Declares no members; only its class identity is available.
 */
public final class MarkerA {
}
