package app.marker2;

import di.provider.Provider;

/**
 * Declares no members; only its Provider type and class identity are available.
 */
public final class MarkerA implements Provider {
}
