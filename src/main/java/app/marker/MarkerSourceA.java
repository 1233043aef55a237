package app.marker;

import di.provider.Provider;

/**
 * Empty Provider implementation; it declares no members of its own.
 */
public final class MarkerSourceA implements Provider {
}
