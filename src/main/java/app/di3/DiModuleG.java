package app.di3;

import di.provider.Provider;

/**
 * Empty body: instances hold no state and add nothing to Provider.
 */
public final class DiModuleG implements Provider {
}
