package app.marker2;

import di.provider.Provider;

/**
 * An empty Provider with no members, distinct from MarkerA only by type.
 */
public final class MarkerB implements Provider {
}
