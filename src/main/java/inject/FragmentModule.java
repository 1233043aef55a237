package inject;

import di.provider.Provider;

/**
 * Provider with no fields or methods of its own; the constructor does nothing.
 */
public final class FragmentModule implements Provider {

  public FragmentModule() {

  }

}
